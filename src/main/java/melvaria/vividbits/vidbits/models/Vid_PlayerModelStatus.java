/*
 * Holds a name, an image address and a store link, reachable both as public fields and through
 * getters and setters.
 */
package melvaria.vividbits.vidbits.models;

public class Vid_PlayerModelStatus {
    public String name;
    public String Imageurl;
    public String Playstorelink;

    public String getImageurl() {
        return this.Imageurl;
    }

    public String getName() {
        return this.name;
    }

    public String getPlaystorelink() {
        return this.Playstorelink;
    }

    public void setImageurl(String str) {
        this.Imageurl = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPlaystorelink(String str) {
        this.Playstorelink = str;
    }
}
