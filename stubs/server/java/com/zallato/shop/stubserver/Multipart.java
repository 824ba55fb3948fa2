/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Splits a multipart/form-data body (as the app's HttpClient.postMultipart sends it) into text
 * fields and file parts.
 */
final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Map<String, String> params,
                      Map<String, Request.UploadedFile> files) {
        String boundary = attribute(contentType, "boundary");
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so positions in the text are positions in body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break; // closing delimiter
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                addPart(part.substring(0, headerEnd), part.substring(headerEnd + 4), params, files);
            }
            pos = next + 2;
        }
    }

    private static void addPart(String headerText, String content, Map<String, String> params,
                                Map<String, Request.UploadedFile> files) {
        String disposition = null;
        String partType = null;
        for (String line : headerText.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Content-Disposition")) {
                disposition = value;
            } else if (name.equalsIgnoreCase("Content-Type")) {
                partType = value;
            }
        }
        if (disposition == null) {
            return;
        }
        String field = utf8(attribute(disposition, "name"));
        String fileName = attribute(disposition, "filename");
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        if (fileName != null) {
            files.put(field, new Request.UploadedFile(field, utf8(fileName), partType, bytes));
        } else if (field != null) {
            params.put(field, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** The value of name=value or name="value" in a header value such as a content type. */
    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.regionMatches(true, 0, name + "=", 0, name.length() + 1)) {
                String value = p.substring(name.length() + 1);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static String utf8(String latin1) {
        return latin1 == null ? null : new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
