/*
 * Builds seven static string-to-string maps once, when the class is first initialized, and offers
 * one case-insensitive string comparison. Each map's key and value strings come from
 * NameResolver.lookup calls, and its static block runs right after its field's initializer, so the
 * map already exists when it is filled. Java runs these field initializers and blocks in textual
 * order, so a later block could read an earlier map but not the reverse. The map references are
 * final, but the HashMap contents stay mutable and unsynchronized for any caller.
 */
package app.sdk.nearme.gamecenter.runtime.plugin.config.values;

import java.util.HashMap;
import java.util.Map;
import app.sdk.nearme.gamecenter.runtime.util.annotation.Tagged;
import app.sdk.nearme.gamecenter.runtime.util.text.NameResolver;

@Tagged
public class LookupTables {

    /**
     * Holds at most four entries: if two lookup calls give equal keys, the later put replaces the
     * earlier value, so the size can be smaller.
     */
    public static final Map<String, String> firstMap = new HashMap<>();

    static {
        // Each put evaluates the key lookup before the value lookup, and HashMap also accepts a
        // null key or value here.
        firstMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        firstMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        firstMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        firstMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Receives five puts, so it holds at most five entries.
     */
    public static final Map<String, String> secondMap = new HashMap<>();

    static {
        secondMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        secondMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        secondMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        secondMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        secondMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Receives six puts, so it holds at most six entries.
     */
    public static final Map<String, String> thirdMap = new HashMap<>();

    static {
        thirdMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        thirdMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        thirdMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        thirdMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        thirdMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        thirdMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Receives six puts, so it holds at most six entries.
     */
    public static final Map<String, String> fourthMap = new HashMap<>();

    static {
        fourthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fourthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fourthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fourthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fourthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fourthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Receives six puts, so it holds at most six entries.
     */
    public static final Map<String, String> fifthMap = new HashMap<>();

    static {
        fifthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fifthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fifthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fifthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fifthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        fifthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Receives seven puts, so it holds at most seven entries.
     */
    public static final Map<String, String> sixthMap = new HashMap<>();

    static {
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        sixthMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Receives seven puts and is the last map filled during class initialization.
     */
    public static final Map<String, String> seventhMap = new HashMap<>();

    static {
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
        seventhMap.put(NameResolver.lookup("", ""),
                NameResolver.lookup("", ""));
    }

    /**
     * Resolves both strings again on every call, because nothing caches the result, so repeated
     * calls pay the lookup cost each time.
     */
    public static final boolean isMatch() {
        // The comparison ignores case, so results such as "Abc" and "aBC" match, and a null
        // argument gives false, but a null receiver throws NullPointerException.
        return NameResolver.lookup("", "")
                .equalsIgnoreCase(NameResolver.lookup("", ""));
    }
}
