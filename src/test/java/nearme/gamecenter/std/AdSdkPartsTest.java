/*
 * Checks two groups of the ad code as plain JUnit tests, with no Robolectric runner: the banner
 * and webview listener adapters must turn their own callbacks into game-side listener calls in a
 * fixed mapping, and the config value classes must load.
 */
package nearme.gamecenter.std;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.sdk.nearme.gamecenter.runtime.plugin.config.values.Base;
import app.sdk.nearme.gamecenter.runtime.plugin.config.values.Counters;
import app.sdk.nearme.gamecenter.runtime.plugin.config.values.LookupTables;
import app.sdk.nearme.gamecenter.runtime.plugin.config.values.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdSdkPartsTest {

    /**
     * Records each listener call as a string in call order, so one list comparison checks both
     * which method was reached and the code it carried.
     */
    static class Events implements IBannerListener, IWebviewListener {
        final List<String> seen = new ArrayList<>();

        public void onLoadSucc() {
            seen.add("loadSucc");
        }

        public void onLoadFail(int code) {
            seen.add("loadFail " + code);
        }

        public void onShow() {
            seen.add("show");
        }

        public void onShowFail(int code) {
            seen.add("showFail " + code);
        }

        public void onClick() {
            seen.add("click");
        }
    }

    @Test
    public void adaptersForwardEachEventAsTheirCodeSays() {
        Events banner = new Events();
        // The expected list pins the mapping: onReady to onLoadSucc, onReadyWithCode(7) to
        // onLoadFail(7), onClose to onShow, onCloseWithCode(8) to onShowFail(8), and onReset to
        // onClick.
        BannerListenerAdapter state = new BannerListenerAdapter(banner);
        state.onReady();
        state.onReadyWithCode(7);
        state.onClose();
        state.onCloseWithCode(8);
        state.onReset();
        assertEquals(List.of("loadSucc", "loadFail 7", "show", "showFail 8", "click"), banner.seen);

        Events webview = new Events();
        // Only four calls are made here: onSuccess maps to loadSucc, onSuccessWithCode to
        // loadFail, onFailure to show and onFailureWithCode to showFail, each code passed through
        // unchanged.
        WebviewListenerAdapter result = new WebviewListenerAdapter(webview);
        result.onSuccess();
        result.onSuccessWithCode(3);
        result.onFailure();
        result.onFailureWithCode(4);
        assertEquals(List.of("loadSucc", "loadFail 3", "show", "showFail 4"), webview.seen);
    }

    @Test
    public void hiddenTablesLoad() {
        // Passes only if the classes initialise without throwing, isMatch returns true and
        // Counters.table is null; Base and Marker need only construct.
        assertTrue(LookupTables.isMatch());
        assertNull(Counters.table);
        new Base();
        new Marker();
    }
}
