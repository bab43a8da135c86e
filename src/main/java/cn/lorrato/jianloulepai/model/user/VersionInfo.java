/*
 * Holds the reply of the update check: a numeric version plus text for the short version, build,
 * changelog and install link, with a toString that prints all five.
 */
package cn.lorrato.jianloulepai.model.user;

/**
 * Latest version reported by the update check.
 */
public class VersionInfo {

    /**
     * An int, so it can be compared numerically with an installed version code, unlike the text in
     * versionShort.
     */
    private int version;
    private String versionShort;
    private String build;
    private String changelog;
    private String direct_install_url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionShort() {
        return versionShort;
    }

    public void setVersionShort(String versionShort) {
        this.versionShort = versionShort;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getDirect_install_url() {
        return direct_install_url;
    }

    public void setDirect_install_url(String direct_install_url) {
        this.direct_install_url = direct_install_url;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as null, so a fresh bean gives
        // "VersionInfo{version=0, versionShort=null, ...}".
        return "VersionInfo{version=" + version + ", versionShort=" + versionShort + ", build=" + build
                + ", changelog=" + changelog + ", direct_install_url=" + direct_install_url + "}";
    }
}
