/*
 * Wires a RalbevikWebView to a WebChromeClient that logs JavaScript alerts and console output, and
 * to a JavaScript interface that pages see as ViewerInterface. After each page loads, a JavaScript
 * call applies a highlight with fixed arguments. The button asks the page for its selection. A
 * long press starts selection with a simulated Shift key before Honeycomb and with the view's own
 * selectable mode from Honeycomb on.
 */
package com.ralbevik.lite.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.zenmeren.commons.BaseActivity;
import com.zenmeren.commons.utils.LogUtils;
import com.ralbevik.lite.R;
import com.ralbevik.lite.util.JavaScriptViewerInterface;
import com.ralbevik.lite.util.RalbevikWebView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

/**
 * Shows fixed sample HTML in a RalbevikWebView, loaded with the selection and highlighting
 * scripts, to exercise text selection and highlighting.
 */
public class MainActivity extends BaseActivity {

    // WebView personalizado
    RalbevikWebView tv;
    // buttons.....
    Button btn;

    /**
     * Each alert message is URL-decoded as UTF-8 for the log and then confirmed at once, so no
     * dialog appears and the page's alert call returns immediately; returning true tells the
     * WebView the alert was handled.
     */
    private WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                System.out.println("onJsAlert");
                Log.d("message", URLDecoder.decode(message, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            result.confirm();
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtils.d(String.format("Message: %s. Line number: %d. Source ID: %s", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
            // Returning true marks the message as handled, so the WebView does not also log it by
            // itself.
            return true;
        }

        // The older three-argument overload, for platforms that still call it, logs in the same
        // format.
        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            LogUtils.d(String.format("Message: %s. Line number: %d. Source ID: %s", message, lineNumber, sourceID));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        tv = (RalbevikWebView) findViewById(R.id.main_activity_textview);

        tv.setWebChromeClient(MyWebChromeClient);

        tv.getSettings().setJavaScriptEnabled(true);
        // Registered before the page loads so the page's scripts can reach the object under the
        // name ViewerInterface.
        tv.addJavascriptInterface(new JavaScriptViewerInterface(this, null, null, tv), "ViewerInterface");

        String css = "<head><style type=\"text/css\">.highlighted {}</style><script type=\"text/javascript\" src=\"js/jquery-2.0.0.min.js\"></script><script type=\"text/javascript\" src=\"js/test-selection-android.js\"></script><script type=\"text/javascript\" src=\"js/co-highlighter.js\"></script></head>";
        String html = css
                + "<h1>Artículo 17</h1>1. Toda persona tiene derecho a la libertad y a la seguridad. Nadie puede ser privado de su libertad, sino con la observancia de lo establecido en este artículo y en los casos y en la forma previstos en la ley.<br/><br/>2. La detención preventiva no podrá durar más del tiempo estrictamente necesario para la realización de las averiguaciones tendentes al esclarecimiento de los hechos, y, en todo caso, en el plazo máximo de setenta y dos horas, el detenido deberá ser puesto en libertad o a disposición de la autoridad judicial.<br/><br/>3. Toda persona detenida debe ser informada de forma inmediata, y de modo que le sea comprensible, de sus derechos y de las razones de su detención, no pudiendo ser obligada a declarar. Se garantiza la asistencia de abogado al detenido en las diligencias policiales y judiciales, en los términos que la ley establezca.<br/><br/>4. La ley regulará un procedimiento de&#xAB;habeas corpus&#xBB; para producir la inmediata puesta a disposición judicial de toda persona detenida ilegalmente. Asimismo, por ley se determinará el plazo máximo de duración de la prisión provisional.<br/><br/>";

        tv.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

        tv.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                boolean consumed = true;
                // On the old path, returning true consumes the long press. From Honeycomb on,
                // returning false lets the WebView's own long-press handling run after selectable
                // mode is turned on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    System.out.println("Viejuno!");
                    selectnCopy();
                } else {
                    // for android 3 and above you can use
                    tv.makeRalbevikWebViewSelectable(true);
                    System.out.println("Nuevo");
                    consumed = false;
                }
                return consumed;
            }

        });

        tv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page finish and formats to
                // javascript:CO.Highligther.setAbsoluteSelectionForAndroid(1,2,'red',128), so the
                // same fixed arguments are used each time.
                tv.loadUrl(String.format("javascript:CO.Highligther.setAbsoluteSelectionForAndroid(%d,%d,'%s',%d)", 1, 2, "red", 128));
            }
        });

        btn = (Button) findViewById(R.id.main_activity_button);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                System.out.println("Inicio " + tv.getCurrentSelectionStart());
                highlight();
            }
        });

    }

    public void highlight() {
        // A javascript: URL only runs the function inside the page; loadUrl returns nothing from
        // it to Java.
        tv.loadUrl("javascript:getAbsoluteSelectionAndroid()");
    }

    /**
     * Simulates holding Shift by dispatching one key-down event with times of 0 and no key-up; any
     * exception is rethrown as an AssertionError, so a failure stops the app instead of passing
     * silently.
     */
    public void selectnCopy() {
        try {
            KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
            shiftPressEvent.dispatch(tv);

        } catch (Exception e) {
            throw new AssertionError(e);
        }

    }

    /**
     * Looks up emulateShiftHeld on TextView by reflection and invokes it on tv; if the lookup or
     * the call throws, it falls back to the same Shift key-down as selectnCopy.
     */
    public void selectAndCopyText() {
        try {
            Method m = TextView.class.getMethod("emulateShiftHeld", null);
            m.invoke(tv, null);
        } catch (Exception e) {
            e.printStackTrace();
            KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
            shiftPressEvent.dispatch(tv);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Asks the VM for a garbage collection before passing the pause on; the VM may ignore the
        // request.
        System.gc();
        super.onPause();
    }

}
