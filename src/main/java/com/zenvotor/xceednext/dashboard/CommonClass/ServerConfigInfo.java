/*
 * A holder for server configuration and branding values: project key, database and store versions,
 * service URL, release names, image references, and an HDCCMArriveOnSite value. Every field is
 * public and of type String, so callers can use either the field or its getter/setter. Two
 * accessor pairs are aliases: getDatabaseVerion/setDatabaseVerion work on DatabaseVersion, and
 * getPlayStoreVersion/setPlayStoreVersion work on PlaystoreVersion. The names match
 * MyApplication's accessors, so values can be copied between the two. Setting through either name
 * changes the same field.
 */
package com.zenvotor.xceednext.dashboard.CommonClass;

public class ServerConfigInfo {

    public String ProjectKey;
    public String getProjectKey() {
        return ProjectKey;
    }
    public void setProjectKey(String ProjectKey) {
        this.ProjectKey = ProjectKey;
    }

    public String DatabaseVersion;
    public String getDatabaseVersion() {
        return DatabaseVersion;
    }
    public void setDatabaseVersion(String DatabaseVersion) {
        this.DatabaseVersion = DatabaseVersion;
    }

    public String PlaystoreVersion;
    public String getPlaystoreVersion() {
        return PlaystoreVersion;
    }
    public void setPlaystoreVersion(String PlaystoreVersion) {
        this.PlaystoreVersion = PlaystoreVersion;
    }

    /**
     * This field is separate from LoginImage; writing one leaves the other unchanged. The same
     * holds for both splash image pairs.
     */
    public String LoginImagePNG;
    public String getLoginImagePNG() {
        return LoginImagePNG;
    }
    public void setLoginImagePNG(String LoginImagePNG) {
        this.LoginImagePNG = LoginImagePNG;
    }

    public String SplashImageTopPNG;
    public String getSplashImageTopPNG() {
        return SplashImageTopPNG;
    }
    public void setSplashImageTopPNG(String SplashImageTopPNG) {
        this.SplashImageTopPNG = SplashImageTopPNG;
    }

    public String SplashImageBottomPNG;
    public String getSplashImageBottomPNG() {
        return SplashImageBottomPNG;
    }
    public void setSplashImageBottomPNG(String SplashImageBottomPNG) {
        this.SplashImageBottomPNG = SplashImageBottomPNG;
    }

    public String ServiceURL;
    public String getServiceURL() {
        return ServiceURL;
    }
    public void setServiceURL(String ServiceURL) {
        this.ServiceURL = ServiceURL;
    }

    public String VersionName;
    public String getVersionName() {
        return VersionName;
    }
    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public String ReleaseName;
    public String getReleaseName() {
        return ReleaseName;
    }
    public void setReleaseName(String ReleaseName) {
        this.ReleaseName = ReleaseName;
    }

    /**
     * Reads and writes the same DatabaseVersion field as getDatabaseVersion/setDatabaseVersion.
     */
    public String getDatabaseVerion() {
        return DatabaseVersion;
    }
    public void setDatabaseVerion(String DatabaseVersion) {
        this.DatabaseVersion = DatabaseVersion;
    }

    /**
     * Reads and writes the same PlaystoreVersion field as getPlaystoreVersion/setPlaystoreVersion.
     */
    public String getPlayStoreVersion() {
        return PlaystoreVersion;
    }
    public void setPlayStoreVersion(String PlaystoreVersion) {
        this.PlaystoreVersion = PlaystoreVersion;
    }

    public String LoginImage;
    public String getLoginImage() {
        return LoginImage;
    }
    public void setLoginImage(String LoginImage) {
        this.LoginImage = LoginImage;
    }

    public String SplashImageTop;
    public String getSplashImageTop() {
        return SplashImageTop;
    }
    public void setSplashImageTop(String SplashImageTop) {
        this.SplashImageTop = SplashImageTop;
    }

    public String SplashImageBottom;
    public String getSplashImageBottom() {
        return SplashImageBottom;
    }
    public void setSplashImageBottom(String SplashImageBottom) {
        this.SplashImageBottom = SplashImageBottom;
    }

    public String TakenPicture;
    public String getTakenPicture() {
        return TakenPicture;
    }
    public void setTakenPicture(String TakenPicture) {
        this.TakenPicture = TakenPicture;
    }

    public String HDCCMArriveOnSite;
    public String getHDCCMArriveOnSite() {
        return HDCCMArriveOnSite;
    }
    public void setHDCCMArriveOnSite(String HDCCMArriveOnSite) {
        this.HDCCMArriveOnSite = HDCCMArriveOnSite;
    }
}
