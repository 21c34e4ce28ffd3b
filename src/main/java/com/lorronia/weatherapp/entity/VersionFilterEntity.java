/*
 * Holds a list of VersionfilterBean entries, each pairing a qudao string with a list of version
 * strings, shaped like the sample in the nested comment.
 */
package com.lorronia.weatherapp.entity;

import java.util.List;

public class VersionFilterEntity {

    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this object.
     */
    private List<VersionfilterBean> versionfilter;

    public List<VersionfilterBean> getVersionfilter() {
        return versionfilter;
    }

    public void setVersionfilter(List<VersionfilterBean> versionfilter) {
        this.versionfilter = versionfilter;
    }

    @Override
    public String toString() {
        return "VersionFilterEntity{" +
                "versionfilter=" + versionfilter +
                '}';
    }

    /**
     * Static, so it can be created on its own without an enclosing VersionFilterEntity.
     */
    public static class VersionfilterBean {
        /**
         * qudao : xiaomi
         * version : ["5.1.3","5.1.2"]
         */

        private String qudao;
        private List<String> version;

        public String getQudao() {
            return qudao;
        }

        public void setQudao(String qudao) {
            this.qudao = qudao;
        }

        public List<String> getVersion() {
            return version;
        }

        public void setVersion(List<String> version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // qudao is quoted in the output, while the version list prints through List.toString,
            // e.g. version=[a, b].
            return "VersionfilterBean{" +
                    "qudao='" + qudao + '\'' +
                    ", version=" + version +
                    '}';
        }
    }
}
