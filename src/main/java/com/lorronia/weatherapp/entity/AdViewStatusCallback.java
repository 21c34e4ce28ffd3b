/*
 * Response holder for the ad-space list: result_code and message describe the call, and data.list
 * holds one entry per ad space. Field names are the JSON key names exactly as they appear,
 * snake_case included. Each bean only stores and returns values, and nothing here parses or checks
 * them.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

/**
 * Ad-space list answer: every switch with its id, is_enable ("1"/"0"), detail (version filter
 * JSON), url and icon.
 */
public class AdViewStatusCallback {

    /**
     * An int, so it reads 0 both for a real 0 and for a value that was never set.
     */
    private int result_code;
    private String message;
    /**
     * Null until set, so callers must check it before reaching the list.
     */
    private DataBean data;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null or empty, so check both before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * id : 6
             * is_enable : 1
             * detail : {"versionfilter":[{"qudao":"xiaomi","version":["5.1.3"]}]}
             * url : {"csj":"","gdt":"","baidu":""}
             * icon :
             */

            private String id;
            /**
             * Kept as text, so compare it as a string rather than parsing a number.
             */
            private String is_enable;
            /**
             * Raw JSON text; the versionfilter object inside it is not parsed here.
             */
            private String detail;
            /**
             * Also raw JSON text, an object with one key per entry as in the sample above.
             */
            private String url;
            private String icon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_enable() {
                return is_enable;
            }

            public void setIs_enable(String is_enable) {
                this.is_enable = is_enable;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
