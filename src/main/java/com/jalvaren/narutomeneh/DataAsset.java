package com.jalvaren.narutomeneh;

public class DataAsset {
    public String file;

    public DataAsset(String file) {
        this.file = file;
    }

    /**
     * Strips the last extension: "bab1.html" gives "bab1". The name must contain a dot.
     */
    public String getTitle() {
        return file.substring(0, file.lastIndexOf("."));
    }

    public String getUrl() {
        return "file:///android_asset/" + file;
    }
}
