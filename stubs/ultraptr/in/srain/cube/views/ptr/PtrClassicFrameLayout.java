// Stand-in for ultra-ptr (load-more variant): the frame with a text header that tells the pull state and the time of the last refresh.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    /** Time of the last refresh, kept per object the frame is related to. */
    private static final Map<String, Long> LAST_UPDATE = new HashMap<>();

    private final TextView headerText;
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        headerText.setPadding(pad, pad, pad, pad);
        headerText.setText("下拉刷新");
        setHeaderView(headerText);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    private String lastUpdateText() {
        Long at = lastUpdateKey == null ? null : LAST_UPDATE.get(lastUpdateKey);
        return at == null ? "" : "\n上次更新 " + DateFormat.format("MM-dd HH:mm", at);
    }

    @Override
    protected void onPullChanged(boolean overRefreshLine) {
        headerText.setText((overRefreshLine ? "释放刷新" : "下拉刷新") + lastUpdateText());
    }

    @Override
    protected void onRefreshBegin() {
        headerText.setText("正在刷新...");
    }

    @Override
    protected void onRefreshFinished() {
        // The times live in a static map only for the life of the process, whereas ultra-ptr's
        // classic header keeps them in SharedPreferences, so they survive a restart.
        if (lastUpdateKey != null) LAST_UPDATE.put(lastUpdateKey, System.currentTimeMillis());
        headerText.setText("刷新完成");
    }
}
