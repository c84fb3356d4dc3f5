/*
 * Serializable record of one installed app: a running index, display label, package name, icon
 * bitmap, application class name, APK path and formatted size. getAllAppInfo fills it through the
 * setters, and the app list adapters read it back.
 */
package com.dorvonix.tool.entitys;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppInfo implements Serializable {
    private static final long serialVersionUID = 1111111L;
    /**
     * getAllAppInfo sets this to a running counter that starts at 0, not to the system uid of the
     * package.
     */
    public int uid = 0;
    public String label = "";
    public String package_name = "";
    public Bitmap icon = null;
    public String Classname = "";

    /**
     * These two start as null, unlike the public fields, so getSourceDir and getSize return null
     * until they are set.
     */
    private String sourceDir;
    private String size;

    public String getClassname() {
        return Classname;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSize() {
        return size;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public int getUid() {
        return uid;
    }

    public void setClassname(String classname) {
        Classname = classname;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
