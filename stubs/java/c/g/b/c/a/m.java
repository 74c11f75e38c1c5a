// Stand-in for Google Mobile Ads' load error under its obfuscated name (the SDK is not served).
package c.g.b.c.a;

import lib.play.services.sdk.ads.AdLoadError;

public class m extends AdLoadError {
    public m(int code, String message) {
        super(code, message);
    }
}
