package com.bralatro.platform.utils;

/**
 * Turns rich text from the server into plain text for copying and sharing.
 */
public class HtmlRegexpUtils {

    /**
     * Drops script and style blocks and every tag, turns br and block ends into line breaks and
     * decodes the common entities. null gives "".
     */
    public static String filterHtml(String html) {
        if (html == null) {
            return "";
        }
        String s = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>|</p>|</div>", "\n")
                .replaceAll("<[^>]*>", "");
        return s.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&")
                .trim();
    }
}
