/*
 * Models a living-index reply as three nested levels: the result holds a list of index groups,
 * each group holds a list of details, and each detail is a name with a brief and a longer text.
 * Readers go getResult().getIndexes() and then getDetails(). Each list is returned as stored, so
 * every level needs a null check.
 */
package com.lorronia.weatherapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 生活指数 (lives_geo/v001/suggestion): result.indexes[].details
 */
public class IndexsEntity {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The nested types implement Serializable but the outer class does not. A ResultBean can
     * therefore be written by Java serialization, for example as an Intent extra, provided its
     * list instances are serializable too, while an IndexsEntity as a whole can't.
     */
    public static class ResultBean implements Serializable {
        private List<IndexesBean> indexes;

        public List<IndexesBean> getIndexes() {
            return indexes;
        }

        public void setIndexes(List<IndexesBean> indexes) {
            this.indexes = indexes;
        }

        public static class IndexesBean implements Serializable {
            private List<DetailsBean> details;

            public List<DetailsBean> getDetails() {
                return details;
            }

            public void setDetails(List<DetailsBean> details) {
                this.details = details;
            }

            public static class DetailsBean implements Serializable {
                private String name;
                private String brief;
                private String detail;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getBrief() {
                    return brief;
                }

                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }
            }
        }
    }
}
