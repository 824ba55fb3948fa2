/*
 * Stand-in for the qiyukf SDK's "where did the consultation start" descriptor. Written from the
 * app's call sites; NOT the vendor's code.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    private final String uri;
    private final String title;
    private final String custom;

    /** uri/title describe the screen the user came from; custom is free extra text. */
    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }

    @Override
    public String toString() {
        return "ConsultSource{uri=" + uri + ", title=" + title + ", custom=" + custom + "}";
    }
}
