/*
 * Wraps a push message whose body holds ticker, title and text strings. getBody() is null when the
 * body was absent, so a reader must handle that first.
 */
package com.lorronia.weatherapp.entity;

/**
 * A push message as delivered in the "body" extra.
 */
public class MessageBody {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The three strings are independent and any of them may be null. Nothing here falls back from
     * title to ticker or text.
     */
    public static class BodyBean {
        /**
         * ticker : 暴雨预警
         * title : 暴雨预警
         * text : 预计未来三小时有暴雨
         */

        private String ticker;
        private String title;
        private String text;

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
