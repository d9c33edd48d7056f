/*
 * Shows a sticker panel: a row of category tabs above a ViewPager whose pages each hold a
 * six-column grid of up to 12 stickers, with one indicator dot per page. showPanel picks a group
 * list by mode, builds the tabs with populateIcons and the pages with refreshPages, then shows the
 * fragment. A tab tap goes back to page 0 and rebuilds the pages for that group. The pager adapter
 * fills each page's grid from currentIds when the page is instantiated, and a grid tap turns the
 * grid position plus the static currentPage into a sticker index for EditActivity. showPanel
 * relies on context and the views set in onCreate and onCreateView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import laz.cutpastephotoeditor.EditActivity;
import laz.cutpastephotoeditor.R;

public class EmoticonFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = EmoticonFragment.class.getSimpleName();

    /**
     * Static, so every instance shares it; showPanel sets it, and the item click handler adds a
     * sticker only while it is true.
     */
    public static boolean isEmoticonMode = true;
    public static int[] kitkatIds = {R.drawable.kitkat_emoticon1, R.drawable.kitkat_emoticon2, R.drawable.kitkat_emoticon3};
    public static int[] smileIds = {R.drawable.smile_emoticon1, R.drawable.smile_emoticon2, R.drawable.smile_emoticon3};
    public static int[] tagIds = {R.drawable.tag_ecoticon1, R.drawable.tag_ecoticon2, R.drawable.tag_ecoticon3};
    /**
     * Static page index shared by all instances; PageChangeListener updates it, showPanel and tab
     * taps reset it to 0, and the click handler uses it to offset grid positions.
     */
    private static int currentPage = 0;
    /**
     * Category name passed to addStickerFromAsset; a tab tap replaces it with that group's name.
     */
    private String selectedCategory = "smile_emoticon";
    private boolean isShowing = false;
    /**
     * Sticker ids of the selected group, set in buildPages and read by instantiateItem and the
     * click handler.
     */
    private List<Integer> currentIds = null;
    /**
     * One RelativeLayout per page, each with a SafeGridView as its only child; the adapter's page
     * count is this list's size.
     */
    private List<View> pageViews = null;
    private Context context = null;
    private int selectedIndex = 0;
    public List<EmoticonGroup> gradientGroups = new ArrayList<>();
    public List<EmoticonGroup> emoticonGroups = new ArrayList<>();
    /**
     * Points at emoticonGroups or gradientGroups as chosen in showPanel; the list is shared, not
     * copied.
     */
    public List<EmoticonGroup> currentGroups = new ArrayList<>();
    private LinearLayout indicatorLayout = null;
    private LinearLayout iconLayout = null;
    private ViewPager viewPager = null;
    private EmoticonPagerAdapter pagerAdapter = null;
    private int defaultColor;

    /**
     * Builds the three emoticon groups from the static id arrays, with each group's first sticker
     * as its tab icon; the arrays are copied into Integer lists for the groups.
     */
    public EmoticonFragment() {
        pageViews = new ArrayList<>();
        currentIds = new ArrayList<>();

        List<Integer> kitkatIdList = new ArrayList<>();
        List<Integer> smileIdList = new ArrayList<>();
        List<Integer> tagIdList = new ArrayList<>();

        for (int i: kitkatIds) {
            kitkatIdList.add(i);
        }
        for (int i: smileIds) {
            smileIdList.add(i);
        }
        for (int i: tagIds) {
            tagIdList.add(i);
        }

        emoticonGroups.add(new EmoticonGroup(R.drawable.smile_emoticon1, "smile_emoticon", smileIdList));
        emoticonGroups.add(new EmoticonGroup(R.drawable.kitkat_emoticon1, "kitkat_emoticon", kitkatIdList));
        emoticonGroups.add(new EmoticonGroup(R.drawable.tag_ecoticon1, "tag_ecoticon", tagIdList));
    }

    /**
     * Clears old dots first so a rebuild does not add to them, then adds one dot per page with
     * equal side margins and marks the first selected; a count of 0 leaves no dots.
     */
    private void buildIndicators(int count) {
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) context.getResources().getDimension(R.dimen.sticker_indicator_padding);
        params.rightMargin = (int) context.getResources().getDimension(R.dimen.sticker_indicator_padding);
        ImageView imageView;
        for (int i = 0; i < count; i++) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(params);

            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.indicator_selected);
            } else {
                imageView.setBackgroundResource(R.drawable.indicator_unselected);
            }

            indicatorLayout.addView(imageView);
        }

    }

    private void initViews(View v) {
        viewPager = (ViewPager) v.findViewById(R.id.vpSticker);
        // Pager height fits two grid rows of one sixth of the screen width each, e.g. screenWidth
        // 1080 gives 180 * 2 = 360.
        viewPager.getLayoutParams().height = AdManager.screenWidth / 6 * 2;
        indicatorLayout = (LinearLayout) v.findViewById(R.id.llIndicator);
        iconLayout = (LinearLayout) v.findViewById(R.id.llIcon);
        // Icon bar is five sixths of iconBarHeight, e.g. 120 gives 100.
        iconLayout.getLayoutParams().height = AdManager.iconBarHeight * 5 / 6;

        pagerAdapter = new EmoticonPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Rebuilds one square tab per group, w by w with the icon at three quarters of w, and
     * highlights the tab at selectedIndex.
     */
    private void populateIcons() {
        iconLayout.removeAllViews();
        int w = AdManager.iconBarHeight * 5 / 6;
        View child = null;
        EmoticonGroup group = null;

        for (int i = 0; i < currentGroups.size(); i++) {
            group = currentGroups.get(i);
            child = LinearLayout.inflate(context, R.layout.item_icon, null);

            LinearLayout view = (LinearLayout) child.findViewById(R.id.llSize);
            view.getLayoutParams().height = w;
            view.getLayoutParams().width = w;

            ImageView icon = (ImageView) child.findViewById(R.id.imgIcon);
            icon.getLayoutParams().height = w * 3 / 4;
            icon.getLayoutParams().width = w * 3 / 4;

            // The tab's view id is its group index, so the click handler reads the index back with
            // getId and finds every tab with findViewById(j).
            child.setId(i);

            // A null group entry gets the launcher icon instead of a group icon.
            if (group != null) {
                icon.setImageResource(group.getIconResId());
            } else {
                icon.setImageResource(R.drawable.ic_launcher);
            }

            // Highlight the currently selected category tab
            if (i == selectedIndex) {
                child.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                child.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

            final int position = i;
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectedIndex = v.getId();

                    currentPage = 0;
                    // The listener is detached so the setCurrentItem inside refreshPages does not
                    // reach PageChangeListener; refreshPages attaches a new one when it finishes.
                    viewPager.setOnPageChangeListener(null);
                    refreshPages();

                    View iv = null;
                    // Clears every tab to transparent before highlighting only the tapped one.
                    for (int j = 0; j < currentGroups.size(); j++) {
                        iv = iconLayout.findViewById(j);
                        iv.setBackgroundColor(getResources().getColor(R.color.app_tranparent));
                    }
                    selectedCategory = currentGroups.get(position).getName();
                    v.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            });

            iconLayout.addView(child);
        }
    }

    /**
     * Marks only the dot at position as selected; a position outside the dot range leaves every
     * dot unselected.
     */
    private void selectIndicator(int position) {
        int count = indicatorLayout.getChildCount();

        for (int i = 0; i < count; i++) {
            if (position != i) {
                ((ImageView) indicatorLayout.getChildAt(i)).setBackgroundResource(R.drawable.indicator_unselected);
            } else {
                ((ImageView) indicatorLayout.getChildAt(i)).setBackgroundResource(R.drawable.indicator_selected);
            }
        }
    }

    /**
     * Order matters: new pages must exist before notifyDataSetChanged so the adapter rebuilds from
     * them, then the pager jumps to currentPage, the dots follow, and the page listener is
     * attached again last.
     */
    private void refreshPages() {
        buildPages();

        pagerAdapter.notifyDataSetChanged();

        Log.d(TAG, "-- mCurrenPage = " + currentPage);
        viewPager.setCurrentItem(currentPage);
        selectIndicator(currentPage);

        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    private void buildPages() {
        currentIds = currentGroups.get(selectedIndex).getStickerIds();

        // 12 stickers per page
        int count = currentIds.size();
        // Rounds up to whole pages of 12: 3 ids give 1 page, 12 give 1, 13 give 2, and 0 give 0.
        int pageCount = (count % 12 == 0) ? (count / 12) : (count / 12 + 1);
        buildIndicators(pageCount);

        pageViews.clear();
        // Drops the old page views from the pager before the new ones are created.
        viewPager.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            RelativeLayout view = new RelativeLayout(context);
            SafeGridView gridView = new SafeGridView(context);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setNumColumns(6);
            gridView.setColumnWidth(AdManager.screenWidth / 6);

            view.addView(gridView);
            pageViews.add(view);
        }
    }

    /**
     * commitAllowingStateLoss lets the hide go through even after the activity has saved its
     * state.
     */
    public void hide() {
        isShowing = false;

        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        transaction.hide(this);

        transaction.commitAllowingStateLoss();
    }

    public void showPanel(boolean isEmoMode) {
        isShowing = true;
        selectedIndex = 0;
        currentPage = 0;
        isEmoticonMode = isEmoMode;

        if (isEmoticonMode) {
            currentGroups = emoticonGroups;
            selectedCategory = "smile_emoticon";
        } else {
            currentGroups = gradientGroups;
            selectedCategory = "grad";
        }

        if (selectedIndex > currentGroups.size() - 1) {
            selectedIndex = 0;
            currentPage = 0;
        }

        populateIcons();
        viewPager.setOnPageChangeListener(null);
        refreshPages();

        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.show(this);

        transaction.commit();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached here; hide and showPanel cast it to FragmentActivity to reach the
        // fragment manager.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emojisticker_container, container, false);

        // If inflation yields null, the superclass result is returned and initViews is skipped.
        if (v == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        initViews(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class EmoticonPagerAdapter extends PagerAdapter {
        /**
         * Set to the page count on each notifyDataSetChanged; getItemPosition answers
         * POSITION_NONE that many times, so the ViewPager destroys and re-instantiates its current
         * pages with the new ids.
         */
        private int pendingRefreshes = 0;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page list may have shrunk in a rebuild, so positions past its end are not
            // removed.
            if (position < pageViews.size())
                ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Force every page to be recreated after notifyDataSetChanged()
            if (pendingRefreshes > 0) {
                pendingRefreshes--;
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt page and gives its grid the slice of currentIds for this page,
            // e.g. position 1 with 15 ids takes indexes 12 to 14, three stickers.
            View view = pageViews.get(position);

            SafeGridView gridView = (SafeGridView) ((RelativeLayout) view).getChildAt(0);
            StickerAdapter adapter = new StickerAdapter(context);

            List<Integer> list = new ArrayList<Integer>();
            int min = 0;
            for (int i = 0; i < 12; i++) {
                min = position * 12 + i;
                if (min < currentIds.size()) {
                    list.add(currentIds.get(position * 12 + i));
                }
            }
            adapter.setStickers(list);

            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(itemClickListener);

            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, as returned by instantiateItem.
            return object == view;
        }

        @Override
        public void notifyDataSetChanged() {
            pendingRefreshes = getCount();
            super.notifyDataSetChanged();
        }
    }

    class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "-- onPageSelected position = " + position);
            // Kept so a grid tap can be turned back into an index within currentIds.
            currentPage = position;
            selectIndicator(position);
        }

    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            if (currentIds == null || currentIds.isEmpty()) {
                return;
            }

            // Grid position plus 12 per page, e.g. position 3 on page 1 gives index 15.
            int index = position + currentPage * 12;
            EditActivity act = ((EditActivity) getActivity());
            Log.e("", "" + index);
            // Panels are hidden on every tap, but a sticker is added only for an index inside
            // currentIds while in emoticon mode.
            act.hideAllPanels();
            if (index < currentIds.size() && isEmoticonMode)
                act.addStickerFromAsset(selectedCategory, index);
        }

    };
}
