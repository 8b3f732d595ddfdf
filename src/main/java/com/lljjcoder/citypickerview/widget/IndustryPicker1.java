/*
 * Shows a full-screen popup with one wheel of industry names and reports the chosen name to a
 * listener. Builder collects the display options. The private constructor copies them, inflates
 * the layout, styles the title bar and loads the entries, either from the caller's list or by
 * SAX-parsing an asset with XmlParserHandler1. Each show() rebuilds the wheel's adapter and
 * reselects the default entry, and the picker listens to its own wheel so that
 * mCurrentIndustryName follows every scroll. Confirm passes that name to the
 * OnCityItemClickListener and hides; cancel only hides.
 */
package com.lljjcoder.citypickerview.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.citypickerview.R;
import com.lljjcoder.citypickerview.model.IndustryModel;
import com.lljjcoder.citypickerview.utils.XmlParserHandler1;
import com.lljjcoder.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * @description Industry picker.
 *
 * Industry linkage.
 */
public class IndustryPicker1 implements CanShow, OnWheelChangedListener {

    /**
     * Opaque ARGB gray: alpha 0xFF and 0x58 in each color channel.
     */
    public static final int    DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int    DEFAULT_TEXT_SIZE  = 18;
    /**
     * Number of wheel rows shown at once by default.
     */
    private static final int   DEF_VISIBLE_ITEMS  = 5;

    /**
     * Builder
     */
    public static class Builder {

        /**
         * Same values as the outer constants; the builder fields start from these copies.
         */
        public static final int    DEFAULT_TEXT_COLOR = 0xFF585858;
        public static final int    DEFAULT_TEXT_SIZE  = 18;
        private static final int   DEF_VISIBLE_ITEMS  = 5;
        // Text color
        private int                textColor          = DEFAULT_TEXT_COLOR;
        // Text size
        private int                textSize           = DEFAULT_TEXT_SIZE;
        // Item visible count
        private int                visibleItems       = DEF_VISIBLE_ITEMS;
        // Industry cycle
        private boolean            isIndustryCyclic   = true;
        // Padding between industry items
        private int                padding            = 5;
        // Cancel text color
        private String             cancelTextColorStr = "#000000";
        // Confirm text color
        private String             confirmTextColorStr = "#0000FF";
        // Title background color
        private String                      titleBackgroundColorStr = "#E9E9E9";
        // Default industry
        private String                      defaultIndustryName     = "\u91d1\u878d";
        // Title of the PopupWindow
        private String                      mTitle                  = "\u9009\u62e9\u884c\u4e1a";
        // Current context.
        private Context                     mContext;
        // Show province and city. Default false
        private boolean                     showProvinceAndCity     = false;
        // Background PopupWindow
        private int                         backgroundPop  = 0xa0000000;
        // Entries given by the caller; null reads the asset
        private List<String>                datas;

        /**
         * The built picker keeps this context. It inflates the layout, opens the asset and backs
         * every wheel adapter.
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Set background PopupWindow
         *
         * @param backgroundPopColor color
         */
        public Builder backgroundPop(int backgroundPopColor) {
            // ARGB int. The 0xa0000000 default is black with alpha 0xa0, which is 160 of 255,
            // about 63% opaque.
            this.backgroundPop = backgroundPopColor;
            return this;
        }


        /**
         * Set the entries of the wheel instead of reading them from the asset.
         *
         * @param datas the entries, shown in this order
         *
         * @return Builder
         */
        public Builder setDatas(List<String> datas) {
            // The list is copied into an array when build() runs, so changing it afterwards does
            // not change the wheel. Leaving it null makes the picker read the asset instead.
            this.datas = datas;
            return this;
        }

        /**
         * Set title background color.
         *
         * @param colorBg the color of background
         *
         * @return Builder
         */
        public Builder titleBackgroundColor(String colorBg) {
            // Must be a string Color.parseColor accepts, such as "#E9E9E9". A null or empty value
            // keeps the layout's own background.
            this.titleBackgroundColorStr = colorBg;
            return this;
        }

        /**
         * Set the title of PopupWindow.
         *
         * @param mtitle the title of PopupWindow.
         *
         * @return Builder
         */
        public Builder title(String mtitle) {
            // A null or empty title leaves the layout's own title text in place.
            this.mTitle = mtitle;
            return this;
        }


        /**
         * Set default industry.
         *
         * @param defaultIndustryName default industry
         *
         * @return Builder
         */
        public Builder industry(String defaultIndustryName) {
            // Matched by substring, and the first entry containing it is preselected. If nothing
            // matches, the wheel stays where it was.
            this.defaultIndustryName = defaultIndustryName;
            return this;
        }

        /**
         * Set confirm text color
         *
         * @param color text color
         *
         * @return Builder
         */
        public Builder confirTextColor(String color) {
            // Parsed with Color.parseColor in the constructor, so an unparsable string throws
            // there; an empty string is skipped.
            confirmTextColorStr = color;
            return this;
        }

        /**
         * Set cancel color text color
         *
         * @param color text color
         *
         * @return Builder
         */
        public Builder cancelTextColor(String color) {
            // Follows the same parsing rule as confirTextColor.
            cancelTextColorStr = color;
            return this;
        }


        /**
         * Set text color.
         *
         * @param textColor text color
         *
         * @return Builder
         */
        public Builder textColor(int textColor) {
            // An ARGB int such as DEFAULT_TEXT_COLOR, applied to the wheel adapter each time the
            // picker is shown.
            this.textColor = textColor;
            return this;
        }

        /**
         * Set text size.
         *
         * @param textSize text size
         *
         * @return Builder
         */
        public Builder textSize(int textSize) {
            // Passed to the adapter's setTextSize on each show; the default is 18.
            this.textSize = textSize;
            return this;
        }


        /**
         * Set visible item count.
         *
         * @param visibleItems visible item count.
         *
         * @return Builder
         */
        public Builder visibleItemsCount(int visibleItems) {
            // Passed to WheelView.setVisibleItems on each show; the default shows 5 rows.
            this.visibleItems = visibleItems;
            return this;
        }


        /**
         * Set industry cyclic, as the touch event.
         *
         * @param isIndustryCyclic rotation
         *
         * @return Builder
         */
        public Builder industryCyclic(boolean isIndustryCyclic) {
            // Passed to WheelView.setCyclic on each show; it is true by default.
            this.isIndustryCyclic = isIndustryCyclic;
            return this;
        }

        /**
         * Set padding.
         *
         * @param itemPadding item padding
         *
         * @return Builder
         */
        public Builder itemPadding(int itemPadding) {
            // Passed to the adapter's setPadding on each show; the default is 5.
            this.padding = itemPadding;
            return this;
        }

        /**
         * Create an IndustryPicker
         *
         * @return IndustryPicker
         */
        public IndustryPicker1 build() {
            // The constructor copies every option, so builder calls made after build() do not
            // affect this picker.
            IndustryPicker1 industryPicker = new IndustryPicker1(this);
            return industryPicker;
        }


    }

    /**
     * Set OnCityItemClickListener
     *
     * @param listener listener
     */
    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        // Must be set before the confirm button is tapped, because the click handler calls it
        // directly.
        this.listener = listener;
    }

    /**
     * Order matters here: copy the options, inflate the views, create the window, apply colors,
     * load the asset data, then attach the listeners.
     */
    private IndustryPicker1(final Builder builder) {
        // Initializing industrys
        textColor = builder.textColor;
        textSize = builder.textSize;
        visibleItems = builder.visibleItems;
        isIndustryCyclic = builder.isIndustryCyclic;
        // Kept for setUpData and updateIndustry, which build adapters long after construction.
        context = builder.mContext;
        padding = builder.padding;
        mTitle = builder.mTitle;
        titleBackgroundColorStr = builder.titleBackgroundColorStr;
        confirmTextColorStr = builder.confirmTextColorStr;
        cancelTextColorStr = builder.cancelTextColorStr;
        defaultIndustryName = builder.defaultIndustryName;
        backgroundPop = builder.backgroundPop;

        // Inflate the layout and get the views
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the PopupWindow created below hosts it.
        popview = inflater.inflate(R.layout.pop_industrypicker, null);
        // findViewById returns null for an id the layout lacks, and the calls below would then
        // throw a NullPointerException.
        mWheelView = (WheelView) popview.findViewById(R.id.id_industry);
        mRelativeTitleBg = (RelativeLayout) popview.findViewById(R.id.rl_title);
        mTvOK = (TextView) popview.findViewById(R.id.tv_confirm);
        mTvTitle = (TextView) popview.findViewById(R.id.tv_title);
        mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);
        // Create PopupWindow
        popwindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // The window fills the screen, so this color tints everything behind the wheel panel.
        popwindow.setBackgroundDrawable(new ColorDrawable(backgroundPop));
        // An animation style from this library's resources, used when the window appears and when
        // it is dismissed.
        popwindow.setAnimationStyle(R.style.AnimBottom);
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        // Focusable so the window receives key events such as Back.
        popwindow.setFocusable(true);

        // Set pupupwindow title and button text color
        if (!TextUtils.isEmpty(titleBackgroundColorStr)) {
            // Throws IllegalArgumentException if the string is not a parsable color.
            mRelativeTitleBg.setBackgroundColor(Color.parseColor(titleBackgroundColorStr));
        }
        // Replaces the layout's title text with the builder's title, which has its own default
        // unless the caller changed it.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(confirmTextColorStr)) {
            mTvOK.setTextColor(Color.parseColor(confirmTextColorStr));
        }

        if (!TextUtils.isEmpty(cancelTextColorStr)) {
            mTvCancel.setTextColor(Color.parseColor(cancelTextColorStr));
        }

        // Load the default data, or take the caller's entries.
        if (builder.datas != null) {
            // A zero-length array argument makes toArray allocate a String array of exactly the
            // list's size.
            mIndustryDatas = builder.datas.toArray(new String[0]);
            if (!builder.datas.isEmpty()) {
                // The first caller entry stays the selection until a wheel change or show()
                // replaces it.
                mCurrentIndustryName = builder.datas.get(0);
            }
        } else {
            // Also sets mCurrentIndustryName to the first parsed entry when the asset has any.
            initIndustryDatas(context);
        }

        // Attached after the data load. From then on, onChanged keeps mCurrentIndustryName in step
        // with scrolling.
        mWheelView.addChangingListener(this);

        // Cancel event
        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the listener. The wheel keeps its position, though the next
                // show() moves it back to the default when the default matches an entry.
                hide();
            }
        });

        // Confirm event
        mTvOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the industry as the first of four values; the other three are always
                // empty strings.
                listener.onSelected(mCurrentIndustryName, "", "", "");
                // The window is still showing while onSelected runs. A listener that calls show()
                // there is therefore ignored, and the window then closes.
                hide();
            }
        });
    }

    /**
     * Every time the dialog display, have to get the correct data
     *
     */
    private void setUpData() {

        // Init default industry
        int industryDefault = -1;
        // An empty default name skips the search and leaves industryDefault at -1.
        if (!TextUtils.isEmpty(defaultIndustryName) && mIndustryDatas.length > 0) {
            for (int i = 0; i < mIndustryDatas.length; i++) {
                // Substring match where the first hit wins, so a short name can select a longer
                // entry listed earlier.
                if (mIndustryDatas[i].contains(defaultIndustryName)) {
                    // Example: entries {"Retail", "IT services", "IT"} with default "IT" stop here
                    // with i = 1, not 2.
                    industryDefault = i;
                    break;
                }
            }
        }
        // A fresh adapter is built over the same array, so the index found above points at the
        // matching item.
        ArrayWheelAdapter<String> industryAdapter = new ArrayWheelAdapter<String>(context, mIndustryDatas);
        mWheelView.setViewAdapter(industryAdapter);
        // Set default industry.
        if (-1 != industryDefault) {
            // This runs on every show, so reopening the picker resets the wheel to the default.
            // With no match, the previous position is kept.
            mWheelView.setCurrentItem(industryDefault);
        }
        // Set the visible item count
        mWheelView.setVisibleItems(visibleItems);
        mWheelView.setCyclic(isIndustryCyclic);
        // Set padding
        industryAdapter.setPadding(padding);
        industryAdapter.setTextColor(textColor);
        industryAdapter.setTextSize(textSize);
        // Refresh the UI
        updateIndustry();

    }

    /**
     * Keyed by industry name. updateIndustry looks up the current name here and uses one empty
     * entry when the key is absent.
     */
    protected Map<String, String[]> mIndustryDatasMap = new HashMap<String, String[]>();
    /**
     * The wheel entries, filled once during construction. A wheel position is an index into this
     * array.
     */
    protected String[] mIndustryDatas;
    /**
     * The name reported on confirm; updateIndustry sets it from the wheel.
     */
    protected String mCurrentIndustryName;

    /**
     * Get industry data from assets
     *
     * @param context
     */
    protected void initIndustryDatas(Context context) {
        // Assets are read through the context given to the builder.
        AssetManager asset = context.getAssets();
        try {
            // Read from the app's assets each time a picker is built; XmlParserHandler1 turns the
            // file into IndustryModel entries.
            InputStream input = asset.open("industry_data.xml");
            // Create a new factory
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // get the object
            SAXParser parser = spf.newSAXParser();

            XmlParserHandler1 handler = new XmlParserHandler1();
            // parse reads the whole stream before it returns, so the handler's list is complete on
            // the lines below.
            parser.parse(input, handler);
            input.close();

            List<IndustryModel> industryList = handler.getDataList();

            // Starts the selection at the first entry. updateIndustry later replaces it with the
            // wheel's current item.
            if (null != industryList && !industryList.isEmpty()) {

                IndustryModel industryModel = industryList.get(0);
                mCurrentIndustryName = industryModel.getName();
            }

            // Holds one name per parsed entry in file order, and this array order is the wheel's
            // order.
            mIndustryDatas = new String[ industryList.size()];
            // Example: a file with three industry elements gives an array of length 3, whose index
            // 0 is the first element's name.
            for (int i = 0; i <  industryList.size(); i++) {
                IndustryModel p =  industryList.get(i);
                // An element without a name attribute gives a null entry here.
                mIndustryDatas[i] = p.getName();

            }

        } catch (Throwable e) {
            // Any failure while reading or parsing is only printed, and construction carries on.
            e.printStackTrace();
        }
    }

    /**
     * Update industry
     *
     */
    private void updateIndustry() {

        // An index into mIndustryDatas, the array the wheel's adapter was built from.
        int pCurrent = mWheelView.getCurrentItem();

        // Confirm reports this value, so it has to be refreshed after every wheel change.
        mCurrentIndustryName = mIndustryDatas[pCurrent];

        // Looks up the entries linked to the name just read from the wheel.
        String[] area = mIndustryDatasMap.get(mCurrentIndustryName);

        if (null == area) {
            // A single empty string gives an adapter with one blank row instead of none.
            area = new String[]{""};
        }

        ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<String>(context, area);
        cityAdapter.setTextColor(textColor);
        cityAdapter.setTextSize(textSize);
        cityAdapter.setPadding(padding);
    }


    /**
     * Called on confirm; it is set through setOnCityItemClickListener.
     */
    private OnCityItemClickListener listener;
    private TextView mTvTitle;
    private RelativeLayout mRelativeTitleBg;
    private TextView mTvCancel;
    private TextView mTvOK;
    private View popview;
    /**
     * The only wheel in the layout. The constructor registers the picker as its changing listener.
     */
    private WheelView mWheelView;

    /**
     * PopupWindow
     */
    private PopupWindow popwindow;

    /**
     * The builder's context, kept for the adapters built on each show.
     */
    private Context context;

    // Text color
    private int textColor;

    // Text size
    private int textSize;

    // Item visible count
    private int visibleItems;

    // Industry cyclic
    private boolean isIndustryCyclic;

    // City cyclic
    private boolean isCityCyclic = true;

    // District cyclic
    private boolean isDistrictCyclic = true;

    // Padding between industry item
    private int padding;

    // Cancel text color
    private String cancelTextColorStr;

    // Confirm text color
    private String confirmTextColorStr;

    // Title background color
    private String titleBackgroundColorStr;

    // Default industry
    private String defaultIndustryName;

    // Title of the PopupWindow
    private String mTitle = "\u884c\u4e1a";

    // Background PopupWindow . default 0xa0000000
    private int backgroundPop;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
         // Only the industry wheel triggers an update.
         if (wheel == mWheelView) {
            // Reads the wheel position again rather than using newValue, so the name always
            // matches getCurrentItem.
            updateIndustry();
        }
    }

    /**
     * Interface of CityItemClickListener
     */
    public interface OnCityItemClickListener {

        /**
         * Varargs; this picker always passes four values, with the industry first.
         */
        void onSelected(String... cityInfo);
    }

    @Override
    public void setType(int type) {
       
    }

    @Override
    public void show() {
        // Guarded, so calling show while the picker is already shown does nothing and keeps the
        // current wheel position.
        if (!isShow() ) {
            // Rebuilds the adapter and reapplies the default before each showing.
            setUpData();
            // Gravity.BOTTOM with zero offsets anchors the window to the bottom edge. Because the
            // window is MATCH_PARENT in both directions, it covers the screen.
            popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void hide() {
        // Does nothing when the window is not showing, so the cancel and confirm handlers can
        // always call it.
        if (isShow()) {
            // The wheel and the loaded entries stay in memory; the next show() builds a new
            // adapter over the same entries.
            popwindow.dismiss();
        }
    }

    /**
     * Does it show now.
     *
     * @return
     */
    @Override
    public boolean isShow() {
        // Reads the window's own state, so a dismissal by Back or by an outside touch is seen here
        // too.
        return popwindow.isShowing();
    }

}
