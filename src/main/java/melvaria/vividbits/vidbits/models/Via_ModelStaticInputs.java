/*
 * Groups a name, a video path and two org.json arrays, prefix and postfix, into one holder that
 * has only getters, so the values the constructor sets are the ones later read.
 */
package melvaria.vividbits.vidbits.models;

import org.json.JSONArray;

public final class Via_ModelStaticInputs {
    private JSONArray prefix;
    private JSONArray postfix;

    private String videoPath;
    private String name;

    public final String getName() {
        return name;
    }

    public final JSONArray getPostfix() {
        return postfix;
    }

    public final JSONArray getPrefix() {
        return prefix;
    }

    public final String getVideoPath() {
        return videoPath;
    }

    /**
     * The third argument is stored as prefix and the fourth as postfix, each as given and not
     * copied, so later changes the caller makes to those arrays show through the getters.
     */
    public Via_ModelStaticInputs(String name, String videoPath, JSONArray prerequsites, JSONArray posterequsites) {

        this.name = name;
        this.videoPath = videoPath;
        this.prefix = prerequsites;
        this.postfix = posterequsites;
    }

}
