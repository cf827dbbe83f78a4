/*
 * Holds one more-apps entry: numeric id, display name, package name, icon URL, link URL and
 * description, each with a getter and setter. Activity_more fills every field except the
 * description from the server reply. More_Adepyt reads the name, icon, package and link.
 */
package com.qualano.M_apps;

public class More_model {

    private int Id;
    private  String AppName;
    private  String PkgName;
    private  String AppLogo;
    /**
     * Activity_more never sets this, so it stays null for entries built from the server reply.
     */
    private  String Description;
    private  String AppURL;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPkgName() {
        return PkgName;
    }

    public void setPkgName(String pkgName) {
        PkgName = pkgName;
    }

    public String getAppLogo() {
        return AppLogo;
    }

    public void setAppLogo(String appLogo) {
        AppLogo = appLogo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAppURL() {
        return AppURL;
    }

    public void setAppURL(String appURL) {
        AppURL = appURL;
    }
}
