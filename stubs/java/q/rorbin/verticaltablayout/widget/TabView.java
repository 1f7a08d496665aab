// Stand-in for VerticalTabLayout (not on Maven Central): one checkable tab holding a title.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private final TextView title;
    private final int selectedColor;
    private boolean checked;

    public TabView(Context context, CharSequence text, int selectedColor) {
        super(context);
        this.selectedColor = selectedColor;
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(14);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setChecked(false);
    }

    public TextView getTitleView() {
        return title;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        // Unchecked titles always get this fixed grey in this stub, while the library's tabs take
        // both title colours from their title settings.
        title.setTextColor(checked ? selectedColor : 0xFF757575);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
