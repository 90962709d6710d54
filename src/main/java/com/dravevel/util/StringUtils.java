/*
 * Converts between raw text and its escaped XML/HTML form, and wraps body HTML in a page sized for
 * a phone screen.
 */
package com.dravevel.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 还原被转义的 XML/HTML 字符
     */
    public static String decodeXmlString(String str) {
        if (str == null) {
            return "";
        }
        // &amp; is decoded last so each entity is decoded only once: "&amp;lt;" becomes "&lt;",
        // not "<".
        return str.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&#39;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    /**
     * 包成适配手机屏幕的 HTML 页面
     */
    public static String getHtml(String body) {
        // A null body gives an empty page; the style keeps images within the screen width and
        // breaks long words.
        return "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"/>"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /**
     * 转义 XML/HTML 字符(decodeXmlString 的逆过程), 信息内容按此形式保存
     */
    public static String encodeXmlString(String str) {
        if (str == null) {
            return "";
        }
        // & is escaped first so entities made by later steps are not escaped again: "<" becomes
        // "&lt;", not "&amp;lt;".
        return str.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;");
    }
}
