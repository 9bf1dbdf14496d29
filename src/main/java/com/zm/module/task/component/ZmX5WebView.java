/*
 * A WebView with a two-way JavaScript bridge. After each page finishes loading, BRIDGE_JS defines
 * window.ZmBridge. The page's callHandler goes through the ZmNative interface to Bridge.call,
 * which runs the handler registered under that name on the main thread and returns its result
 * through _answer with the callback id. Native callHandler posts a _receive call that runs the
 * page handler registered under that name. Names with no handler are ignored on both sides.
 */
package com.zm.module.task.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The task page's web view with its JavaScript bridge: the page calls a native handler by name
 * (ZmBridge.callHandler(name, data, callback)) and native code calls the page's handlers
 * (ZmBridge.registerHandler(name, fn)) through callHandler.
 */
public class ZmX5WebView extends WebView {
    public interface WVJBHandler<T, R> {
        void handler(T data, WVJBResponseCallback<R> callback);
    }

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    /** The page side of the bridge, injected when a page has loaded. */
    static final String BRIDGE_JS = "(function(){if(window.ZmBridge)return;var cbs={},hs={},n=0;"
            + "window.ZmBridge={callHandler:function(name,data,cb){if(typeof data==='function'){cb=data;data=null;}"
            + "var id='';if(cb){id='cb'+(++n);cbs[id]=cb;}"
            + "ZmNative.call(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_answer:function(id,v){var cb=cbs[id];delete cbs[id];if(cb)cb(v);},"
            + "_receive:function(name,data){var h=hs[name];if(h)h(data);}};"
            + "document.dispatchEvent(new Event('ZmBridgeReady'));})();";

    /**
     * Filled by registerHandler and read on the main thread by Bridge.call; registering a name
     * again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler<Object, Object>> handlers = new HashMap<>();
    /**
     * JavaScript interface calls arrive on a background thread, and WebView methods must run on
     * the UI thread, so both directions post through this main-looper Handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ZmX5WebView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    public ZmX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The name ZmNative must match what BRIDGE_JS calls.
        addJavascriptInterface(new Bridge(), "ZmNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Injected after every finished load because a new page has no window.ZmBridge;
                // the script's own guard skips it when the bridge already exists.
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void registerHandler(String name, WVJBHandler<?, ?> handler) {
        handlers.put(name, (WVJBHandler<Object, Object>) handler);
    }

    public void callHandler(String name) {
        callHandler(name, null);
    }

    public void callHandler(String name, Object data) {
        // The guard makes the call do nothing before the bridge exists. For example,
        // callHandler("gameReviveCallback") evaluates
        // window.ZmBridge&&ZmBridge._receive("gameReviveCallback",null).
        evaluate("window.ZmBridge&&ZmBridge._receive(" + JSONObject.quote(name) + "," + toJs(data) + ")");
    }

    private void evaluate(final String script) {
        main.post(() -> evaluateJavascript(script, null));
    }

    private static String toJs(Object value) {
        // Booleans, numbers and JSON objects or arrays pass as JS literals, and anything else
        // becomes a quoted string. So a String result "1" reaches the page as a string, while an
        // Integer 1 arrives as a number.
        if (value == null) return "null";
        if (value instanceof Boolean || value instanceof Number || value instanceof JSONObject
                || value instanceof JSONArray) return value.toString();
        return JSONObject.quote(value.toString());
    }

    /** What the page's script calls: a handler by name with its data and the id of its callback. */
    public final class Bridge {
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            main.post(() -> {
                WVJBHandler<Object, Object> handler = handlers.get(name);
                // An unknown name returns without answering, so the callback the page stored under
                // its id stays pending.
                if (handler == null) return;
                // data always arrives as a String, because the page JSON-encodes non-string data
                // and sends an empty string for null or undefined. When the page passed no
                // callback, the id is empty and _answer finds nothing to call.
                handler.handler(data, result -> evaluate(
                        "ZmBridge._answer(" + JSONObject.quote(callbackId) + "," + toJs(result) + ")"));
            });
        }
    }
}
