/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request the stand-in server received: method, path (without the leading slash, as the app
 * writes it after BASE_URL, e.g. "user/saveChannel"), the decoded parameters from the query string
 * and the form or multipart body, and any uploaded files.
 */
public final class Request {

    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, UploadedFile> files;
    private final long timeMillis;

    Request(String method, String path, Map<String, String> params, Map<String, UploadedFile> files) {
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
        this.timeMillis = System.currentTimeMillis();
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public Map<String, String> params() {
        return params;
    }

    public String param(String name) {
        return params.get(name);
    }

    public Map<String, UploadedFile> files() {
        return files;
    }

    public long timeMillis() {
        return timeMillis;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(method).append(" /").append(path).append(' ').append(params);
        if (!files.isEmpty()) {
            sb.append(" files=").append(files.values());
        }
        return sb.toString();
    }

    /**
     * A file part of a multipart request.
     */
    public static final class UploadedFile {
        private final String fieldName;
        private final String fileName;
        private final String contentType;
        private final byte[] bytes;

        UploadedFile(String fieldName, String fileName, String contentType, byte[] bytes) {
            this.fieldName = fieldName;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String fieldName() {
            return fieldName;
        }

        public String fileName() {
            return fileName;
        }

        public String contentType() {
            return contentType;
        }

        public byte[] bytes() {
            return bytes.clone();
        }

        @Override
        public String toString() {
            return fieldName + "=" + fileName + " (" + bytes.length + " bytes)";
        }
    }
}
