/*
 * Builds a vertical score sheet from a list of row titles, in one of two modes. The two-argument
 * showScore makes a two-page pager. Page 0 lists the given scores and their sum. Page 1 has
 * editable rows of six buttons worth 0–5, and each click records the score in scores1 and
 * refreshes the running total. The three-argument showScore instead makes a read-only page showing
 * two scores per row and one combined total. Both modes rebuild the content from scratch and share
 * selfLayout, otherLayout and itemViews. The edit mode must have run before any button click or
 * updateScore, because the click handling depends on itemViews, scores1 and totalScoreTv, which
 * that mode sets up.
 */
package com.calbero.huigeek.module.apply;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.huigeek.R;
import com.calbero.huigeek.ui.widget.WrapContentHeightViewPager;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreBar1 extends LinearLayout implements View.OnClickListener {
    public static final int STATE_SHOW = 1;
    public static final int STATE_EDIT = 2;
    /**
     * After the edit-mode showScore, indices 0..size-1 hold the editable rows. Each add(i, …) in
     * the second loop inserts ahead of the page-0 rows. For size 2: [s0,s1] → [o0,s0,s1] →
     * [o0,o1,s0,s1]. onClick depends on this order.
     */
    private ArrayList<ViewGroup> itemViews = new ArrayList<>();
    private OnScroeSelectListener listener;
    private LinearLayout selfLayout;
    private LinearLayout otherLayout;
    private ViewPager viewPager;
    private FrameLayout rootLayout;
    private View seletitleRl;
    private View othertitleRl;
    private View seletitleIv;
    private View othertitleIv;
    private TextView totalScoreTv;
    /**
     * Maps row index to the chosen score as a string, where "" means not picked yet. The edit-mode
     * showScore clears it and seeds each row with "".
     */
    private Map<Integer, String> scores1 = new HashMap<>();
    private Context mContext;
    /**
     * The sum of scores1, updated only by updateScore.
     */
    private int totalScore;

    public ScoreBar1(Context context) {
        super(context);
        init(context);

    }

    public ScoreBar1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ScoreBar1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The two page containers are created once here and reused by every showScore call after
     * resetLayouts empties them.
     */
    private void init(Context context) {
        mContext = context;
        this.setOrientation(VERTICAL);
        selfLayout = new LinearLayout(context);
        otherLayout = new LinearLayout(context);
        selfLayout.setOrientation(LinearLayout.VERTICAL);
        otherLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public int getTotalScore() {
        return totalScore;
    }

    public Map<Integer, String> getScoreMap() {
        return scores1;
    }

    /**
     * A view can have only one parent, so each page container is detached from its previous parent
     * before it is reused. Without this, the next addView would throw.
     */
    private void resetLayouts() {
        for (ViewGroup layout : new ViewGroup[]{selfLayout, otherLayout}) {
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            layout.removeAllViews();
        }
        itemViews.clear();
    }

    public void showScore(ArrayList<String> titles, Map<Integer, String> scoresMap) {
        // A new pager is built on each call, and the old one is dropped by removeAllViews.
        viewPager = new WrapContentHeightViewPager(mContext);
        removeAllViews();
        resetLayouts();
        scores1.clear();
        // The header holds the two tabs. It is inflated with attachToRoot false and then added
        // explicitly so that it comes first in this vertical layout.
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_scorebar_title, this, false);
        this.addView(view);
        seletitleRl = view.findViewById(R.id.rlSelf);
        othertitleRl = view.findViewById(R.id.rlOther);
        seletitleIv = view.findViewById(R.id.ivSelf);
        othertitleIv = view.findViewById(R.id.ivOther);
        seletitleRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a tab moves the pager and swaps the indicators. onPageSelected does the
                // same for swipes.
                viewPager.setCurrentItem(0);
                seletitleIv.setVisibility(View.VISIBLE);
                othertitleIv.setVisibility(View.GONE);

            }
        });
        othertitleRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                seletitleIv.setVisibility(View.GONE);
                othertitleIv.setVisibility(View.VISIBLE);

            }
        });
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            ViewGroup container = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_scorebar, this, false);
            container.findViewById(R.id.llContainer).setVisibility(GONE);
            container.findViewById(R.id.tvOtherScore).setVisibility(INVISIBLE);
            TextView selfscoreTv = (TextView) container.findViewById(R.id.tvSelfScore);
            selfscoreTv.setVisibility(VISIBLE);
            // String.valueOf turns a missing key into the text "null 分" rather than failing.
            selfscoreTv.setText(String.valueOf(scoresMap.get(i)) + " 分");
            TextView tvTitle = (TextView) container.findViewById(R.id.tvTitle);
            tvTitle.setText(titles.get(i));

            selfLayout.addView(container);
            itemViews.add(i, container);
            View line = new View(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, pxToDp(2));
            line.setLayoutParams(layoutParams);
            line.setBackgroundColor(Color.argb(255, 230, 230, 230));
            selfLayout.addView(line);
            // The total row comes after the last row, so an empty title list adds no total. The
            // sum covers every value in scoresMap, not only keys below size. Integer.parseInt
            // throws on "" or on non-numeric text. The local totalScore and totalScoreTv hide the
            // fields, so the fields stay unchanged here.
            if (i == size - 1) {
                int totalScore = 0;
                View total_view = LayoutInflater.from(mContext).inflate(R.layout.item_scorebar_total, this, false);
                TextView totalScoreTv = (TextView) total_view.findViewById(R.id.tvTotalScore);
                selfLayout.addView(total_view);
                Collection<String> values = scoresMap.values();
                for (String v : values) {
                    totalScore += Integer.parseInt(v);
                }
                totalScoreTv.setText(String.valueOf(totalScore));
            }
        }
        // The second pass builds the editable page. Each row gets click handlers keyed by its
        // index i.
        for (int i = 0; i < size; i++) {
            ViewGroup container = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_scorebar, this, false);
            initViewListener(i, titles.get(i), container);
            otherLayout.addView(container);
            itemViews.add(i, container);
            container.findViewById(R.id.llContainer).setVisibility(VISIBLE);
            container.findViewById(R.id.LlyshowScore).setVisibility(GONE);
            View line = new View(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, pxToDp(2));
            line.setLayoutParams(layoutParams);
            line.setBackgroundColor(Color.argb(255, 230, 230, 230));
            otherLayout.addView(line);
            // Seeding "" makes each unpicked row count as 0 in updateScore.
            scores1.put(i, "");
            if (i == size - 1) {
                View total_view = LayoutInflater.from(mContext).inflate(R.layout.item_scorebar_total, this, false);
                totalScoreTv = (TextView) total_view.findViewById(R.id.tvTotalScore);
                otherLayout.addView(total_view);
                // This sets the field totalScoreTv before the first updateScore, so the total
                // starts at 0.
                updateScore();
            }
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    seletitleIv.setVisibility(View.VISIBLE);
                    othertitleIv.setVisibility(View.GONE);
                } else {
                    seletitleIv.setVisibility(View.GONE);
                    othertitleIv.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // There are exactly two pages: 0 is selfLayout and 1 is otherLayout.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View layout;
                if (position == 0) {
                    // Removing the container before adding it guards against a child that is
                    // already attached when the adapter recreates a page.
                    container.removeView(selfLayout);
                    container.addView(selfLayout);
                    layout = selfLayout;
                } else {
                    container.removeView(otherLayout);
                    container.addView(otherLayout);
                    layout = otherLayout;

                }
                return layout;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
                container.removeView(((View) object));
            }
        });
        // The pager is added with a fixed pixel height taken from this unconstrained measure pass,
        // not with wrap_content.
        viewPager.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        addView(viewPager, new LayoutParams(MATCH_PARENT, viewPager.getMeasuredHeight()));
        seletitleIv.setVisibility(View.VISIBLE);
        othertitleIv.setVisibility(View.GONE);
        // The pager opens on the editable page 1 with no scroll animation.
        viewPager.setCurrentItem(1, false);
    }

    /**
     * This read-only mode has no pager and no tabs. selfLayout is shown inside a FrameLayout that
     * fills the rest of the height. scores1 and totalScoreTv are left as they were.
     */
    public void showScore(ArrayList<String> titles, Map<Integer, String> scoresMap, Map<Integer, String> otherScoresMap) {
        rootLayout = new FrameLayout(mContext);
        removeAllViews();
        resetLayouts();
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_show_scorebar_title, this, false);
        this.addView(view);
        this.addView(rootLayout, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
        View othertitleRl = view.findViewById(R.id.rlOther);
        // The other tab header is hidden only when row 0's other score is exactly "". A null value
        // leaves the header visible.
        if ("".equals(otherScoresMap.get(0))) {
            othertitleRl.setVisibility(INVISIBLE);
        }
        int size = titles.size();
        for (int i = 0; i < size; i++) {
            ViewGroup container = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_scorebar, this, false);
            container.findViewById(R.id.llContainer).setVisibility(GONE);
            container.findViewById(R.id.LlyshowScore).setVisibility(VISIBLE);
            TextView selfscoreTv = (TextView) container.findViewById(R.id.tvSelfScore);
            TextView otherscoreTv = (TextView) container.findViewById(R.id.tvOtherScore);
            selfscoreTv.setText(scoresMap.get(i) + " 分");
            // Rows whose other score is "" hide that column and keep its space.
            if ("".equals(otherScoresMap.get(i))) {
                otherscoreTv.setVisibility(INVISIBLE);
            } else {
                otherscoreTv.setText(otherScoresMap.get(i) + " 分");
            }

            TextView tvTitle = (TextView) container.findViewById(R.id.tvTitle);
            tvTitle.setText(titles.get(i));
            selfLayout.addView(container);
            itemViews.add(i, container);
            View line = new View(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, pxToDp(2));
            line.setLayoutParams(layoutParams);
            line.setBackgroundColor(Color.argb(255, 230, 230, 230));
            selfLayout.addView(line);
            if (i == size - 1) {
                int totalScore = 0;
                View total_view = LayoutInflater.from(mContext).inflate(R.layout.item_scorebar_total, this, false);
                TextView totalScoreTv = (TextView) total_view.findViewById(R.id.tvTotalScore);
                selfLayout.addView(total_view);
                Collection<String> selfValues = scoresMap.values();
                Collection<String> otherValues = otherScoresMap.values();
                // The combined total adds both maps and counts "" as 0. For example, self
                // {0:"3",1:"4"} and other {0:"5",1:""} gives 12.
                for (String v : selfValues) {
                    if (!"".equals(v)) {
                        totalScore += Integer.parseInt(v);
                    } else {
                        totalScore += 0;
                    }
                }
                for (String v : otherValues) {
                    if (!"".equals(v)) {
                        totalScore += Integer.parseInt(v);
                    } else {
                        totalScore += 0;
                    }
                }
                totalScoreTv.setText(String.valueOf(totalScore));
            }
        }
        rootLayout.addView(selfLayout);
    }

    /**
     * The six buttons are stored in order as the row's tag so that checkOne can clear them. Each
     * button is tagged with its row index so that onClick can find the row.
     */
    private void initViewListener(int position, String title, ViewGroup itemView) {
        View bt0 = itemView.findViewById(R.id.rbZero);
        View bt1 = itemView.findViewById(R.id.rbOne);
        View bt2 = itemView.findViewById(R.id.rbTwo);
        View bt3 = itemView.findViewById(R.id.rbThree);
        View bt4 = itemView.findViewById(R.id.rbFour);
        View bt5 = itemView.findViewById(R.id.rbFive);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        List<View> buttons = new ArrayList<>();
        buttons.add(0, bt0);
        buttons.add(1, bt1);
        buttons.add(2, bt2);
        buttons.add(3, bt3);
        buttons.add(4, bt4);
        buttons.add(5, bt5);
        itemView.setTag(buttons);
        bt0.setTag(position);
        bt1.setTag(position);
        bt2.setTag(position);
        bt3.setTag(position);
        bt4.setTag(position);
        bt5.setTag(position);
        bt0.setOnClickListener(this);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);
        bt5.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clearing all six buttons in the row and then selecting the clicked one leaves exactly
        // one selected button per row. The listener hears the 0–5 value before scores1 is updated.
        int position = (int) v.getTag();
        checkOne(itemViews.get(position));
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.rbZero:
                if (listener != null) {
                    listener.onClick(position, 0);
                }
                scores1.put(position, "0");
                break;
            case R.id.rbOne:
                if (listener != null) {
                    listener.onClick(position, 1);
                }
                scores1.put(position, "1");
                break;
            case R.id.rbTwo:
                if (listener != null) {
                    listener.onClick(position, 2);
                }
                scores1.put(position, "2");
                break;
            case R.id.rbThree:
                if (listener != null) {
                    listener.onClick(position, 3);
                }
                scores1.put(position, "3");
                break;
            case R.id.rbFour:
                if (listener != null) {
                    listener.onClick(position, 4);
                }
                scores1.put(position, "4");
                break;
            case R.id.rbFive:
                if (listener != null) {
                    listener.onClick(position, 5);
                }
                scores1.put(position, "5");
                break;
        }
        updateScore();
    }

    private void checkOne(ViewGroup v) {
        // The tag is the button list set by initViewListener. Rows from the read-only page have no
        // such tag.
        List<View> buttons = (List<View>) v.getTag();
        for (View button : buttons) {
            button.setSelected(false);
        }

    }


    public void setOnScroeSelectListener(OnScroeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only non-empty strings are summed, so unpicked rows add nothing. For example,
     * {0:"2",1:"",2:"5"} gives 7. totalScoreTv is set only by the edit-mode showScore.
     */
    private void updateScore() {
        totalScore = 0;
        Collection<String> values = scores1.values();
        for (String v : values) {
            if (!"".equals(v)) {
                totalScore += Integer.parseInt(v);
            }
        }
        totalScoreTv.setText(String.valueOf(totalScore));
    }

    /**
     * Divides by the screen density and rounds. For example, px 2 gives 1 at density 2.0,
     * round(0.67) = 1 at density 3.0, and 2 at density 1.0. It is used for the divider thickness.
     */
    public int pxToDp(int px) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        // 转换px to dp
        int dp = Math.round(px / dm.density);
        return dp;
    }


    /**
     * position is the row index, and degree is the picked score, from 0 to 5.
     */
    interface OnScroeSelectListener {
        void onClick(int position, int degree);
    }

    public void setTextRedPoint(TextView textView) {

        // Parses the string resource as HTML and appends it after the TextView's existing text.
        textView.append(Html.fromHtml(mContext.getString(R.string.textview_redpoint)));


    }


}
