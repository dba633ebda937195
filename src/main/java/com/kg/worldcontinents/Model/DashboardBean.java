/*
 * Holds one dashboard entry: a display name, a flag marking it as a sub-entry, an int image value
 * and a link string. The constructor sets all four, and each can be changed through its setter.
 */
package com.kg.worldcontinents.Model;

public class DashboardBean {

    String siteName;
    boolean isSub;
    int siteImage;
    String siteLink;

    /**
     * Package-private, so only classes in Model can create entries. The parameter order differs
     * from the assignment order, but each value lands in its matching field.
     */
    DashboardBean(String siteName, boolean isSub, int siteImage,String siteLink) {
        this.siteName = siteName;
        this.siteLink = siteLink;
        this.isSub= isSub;
        this.siteImage = siteImage;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteLink() {
        return siteLink;
    }

    public void setSiteLink(String siteLink) {
        this.siteLink = siteLink;
    }

    public int getSiteImage() {
        return siteImage;
    }

    public void setSiteImage(int siteImage) {
        this.siteImage = siteImage;
    }
}
