// Stand-in for the ad SDK's hidden-string resolver: it returns the text it is given and decodes nothing.
package app.sdk.nearme.gamecenter.runtime.util.text;

public class NameResolver {

    public static String lookup(String text, String key) {
        return text;
    }
}
