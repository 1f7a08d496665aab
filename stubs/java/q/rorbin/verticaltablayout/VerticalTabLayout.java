// Stand-in for VerticalTabLayout (not on Maven Central): a vertical column of tabs bound to a ViewPager.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout column;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final int selectedColor;
    private ViewPager pager;
    private int selected = -1;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Beyond what ScrollView reads, attrs is ignored here and no indicator is drawn; the library's
     * layout styles its tabs and indicator from its own XML attributes.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
        TypedValue accent = new TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : 0xFFE53935;
    }

    /** One tab per page, titled by the adapter's page titles. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        column.removeAllViews();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int index = i;
            TabView tab = new TabView(getContext(), adapter.getPageTitle(i), selectedColor);
            tab.setOnClickListener(v -> {
                if (index == selected) {
                    for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(getTabAt(index), index);
                } else {
                    pager.setCurrentItem(index);
                }
            });
            column.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        select(viewPager.getCurrentItem());
    }

    public TabView getTabAt(int position) {
        return (TabView) column.getChildAt(position);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int position) {
        TabView tab = getTabAt(position);
        if (tab == null || position == selected) return;
        selected = position;
        for (int i = 0; i < column.getChildCount(); i++) getTabAt(i).setChecked(i == position);
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab, position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
