/*
 * Mutable holder for one update's version, texts, flags, download URL and checksum; DownloadTask
 * passes getUpdateUrl to doDownload as the address. Every field except md5 has a setter and a
 * getter, with no validation, so values stay exactly as given.
 */
package unnamed;

/**
 * 更新信息
 */
public class UpdateInfo {
    private int versionCode;
    private String versionName;
    /**
     * 更新提示简述
     */
    private String updateDesc;
    /**
     * 更新提示文案详述
     */
    private String updateContent;

    private boolean forced;
    /**
     * 更新url
     */
    private String updateUrl;
    private boolean ignore;
    private String md5;

    /**
     * This class has no setter for it, so objects filled through the setters return null here.
     */
    public String getMd5() {
        return md5;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForced() {
        return forced;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public boolean isIgnore() {
        return ignore;
    }

    /**
     * Leaves out updateDesc and md5; string fields appear in quotes, so a null one prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}
