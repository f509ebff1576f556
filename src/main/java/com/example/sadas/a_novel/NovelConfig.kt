/*
 * Holds the reader's theme table and the shared text metrics, and splits one chapter's text into
 * display pages. getBookStyleConfig picks a theme from shared preferences. initNovelTextPaint
 * fills the shared paint, line height and per-page line budgets that getNovelContentPage and
 * calculatePageNum read; getNovelContentPage calls it first, and titleHeight must already hold the
 * title height when it rebuilds. getNovelContentPage measures the chapter, cuts it into
 * NovelContentPage slices at StaticLayout line ends, decides where the feed advert goes, and posts
 * the list on Bus under read_novel_data_paging instead of returning it. All paging state lives in
 * top-level mutable variables shared by every caller.
 */
package com.example.sadas.a_novel

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_novel.entity.BookContentEntity
import com.example.sadas.a_novel.entity.NovelContentPage
import com.example.sadas.a_novel.entity.NovelPagingInfo
import com.example.sadas.ext.calculateLineCount
import com.example.sadas.ext.calculateLineCountCn
import com.example.sadas.ext.containsUighur
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenHeightWindowManager
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.novelIsLock
import com.example.sadas.utils.Bus
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Six reader themes indexed by the stored style number. Entries 0 to 4 are the light themes named
 * in their comments and differ mainly in background colours and accent drawables. Entry 5 is the
 * night theme, with its own icons, the day_text label, dark set to false and llStyleChildIsVisible
 * set to false. Each ColorStateList maps the enabled state to its first colour and every other
 * state to the second. As a top-level property, the array is built when this file's class is first
 * touched, so SadaApplication.application must be ready by then.
 */
val BOOK_STYLE_LIST = arrayOf(
    //白色主题
    BookConfigInfo(
        contentTextColor = R.color.text_color_five,
        smallTitleTextColor = R.color.text_color_eight,
        bigTitleTextColor = R.color.text_color_five,
        contentBackground = R.color.bg_color_three,
        maskBackground = R.color.text_color_twelve,
        titleBackBtnImgRes = R.drawable.ic_title_back_book_other,
        backBtnImgRes = R.drawable.ic_back_book_other,
        addBookShelfBtnImgRes = R.drawable.ic_add_book_shelf_other,
        addBookShelfTextColor = R.color.text_color_thirty_five,
        menuBtnImgRes = R.drawable.ic_menu_book_other,
        menuTextColor = R.color.text_color_thirty_five,
        nightModelImgRes = R.drawable.ic_night_model_book_other,
        nightModelTextColor = R.color.text_color_thirty_five,
        settingBtnImgRes = R.drawable.ic_is_selected_setting_book_other,
        settingTextColor = R.color.text_color_thirty_five,
        beforeChapterBtnImgRes = R.drawable.img_before_btn_enable_other,
        afterChapterBtnImgRes = R.drawable.img_after_btn_enable_other,
        textSizeTextColor = R.color.text_color_thirty_five,
        subBtnImgRes = R.drawable.ic_sub_book_white,
        addBtnImgRes = R.drawable.ic_add_book_white,
        bgTextColor = R.color.text_color_thirty_five,
        textAddSubBackgroundRes = R.drawable.radius_18dp_06_101010,
        playBookImg = R.drawable.ic_play_book_btn_white,
        nightModelText = R.string.night_text,
        llStyleChildIsVisible = true,
        dark = true,
        colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_five),
                SadaApplication.application.getColorCompat(R.color.text_color_eight)
            )
        ),
        subVipTipBgRes = R.drawable.bg_sub_vip_tip_white,
        openFreeReadModelBtnBgRes = R.drawable.bg_open_free_read_model_white,
        subVIpReadAllNovelBtnBgRes = R.drawable.shape_line_bg_dcdcdc_25dp,
        subVIpReadAllNovelTextColor = R.color.text_color_thirty_eight,
        imgAdvSoundWave = R.drawable.ic_adv_sound_wave_night,
        subVipTipTitleTextColor = R.color.text_color_five,
        chapterListDialogBgRes = R.drawable.shape_chapter_list_dialog_bg_white,

        detailsStrokeLineBgRes = R.drawable.bg_stroke_1dp_white,
        detailsLabelBgRes = R.drawable.bg_book_detalis_label_white,
        detailsLabelTextColor = R.color.text_color_seven,
        detailsHorizontalLineColor = R.color.bg_color_seventy_nine,
        detailsBookIcon = R.drawable.icon_novel_book_white,
        taskGoldIcon = R.drawable.ic_book_gold_white,
        taskGoldTextColor = R.color.text_color_thirty_seven,
        taskGoldBarBg = R.color.c_298d8d8d,
        subVipTipTitleBgRes = R.drawable.ic_title_adv_read1,
        subVipTipTitleBgResUg = R.drawable.ic_title_adv_read1_ug,
        subVipTipTitleBgResNovelExt = R.drawable.ic_title_adv_read1_novel_ext,
        subVipTipTitleBgResUgNovelExt = R.drawable.ic_title_adv_read1_ug_novel_ext,
        topButtonTextSize = 0
    ),
    BookConfigInfo(
        //粉色色主题
        contentTextColor = R.color.text_color_five,
        smallTitleTextColor = R.color.text_color_eight,
        bigTitleTextColor = R.color.text_color_five,
        contentBackground = R.color.bg_color_fifty_six,
        maskBackground = R.color.bg_color_sixty_one,
        titleBackBtnImgRes = R.drawable.ic_title_back_book_other,
        backBtnImgRes = R.drawable.ic_back_book_other,
        addBookShelfBtnImgRes = R.drawable.ic_add_book_shelf_other,
        addBookShelfTextColor = R.color.text_color_thirty_five,
        menuBtnImgRes = R.drawable.ic_menu_book_other,
        menuTextColor = R.color.text_color_thirty_five,
        nightModelImgRes = R.drawable.ic_night_model_book_other,
        nightModelTextColor = R.color.text_color_thirty_five,
        settingBtnImgRes = R.drawable.ic_is_selected_setting_book_other,
        settingTextColor = R.color.text_color_thirty_five,
        beforeChapterBtnImgRes = R.drawable.img_before_btn_enable_other,
        afterChapterBtnImgRes = R.drawable.img_after_btn_enable_other,
        textSizeTextColor = R.color.text_color_thirty_five,
        subBtnImgRes = R.drawable.ic_sub_book_pink,
        addBtnImgRes = R.drawable.ic_add_book_pink,
        bgTextColor = R.color.text_color_thirty_five,
        textAddSubBackgroundRes = R.drawable.radius_18dp_06_101010,
        playBookImg = R.drawable.ic_play_book_btn_pink,
        nightModelText = R.string.night_text,
        llStyleChildIsVisible = true,
        dark = true,
        colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_five),
                SadaApplication.application.getColorCompat(R.color.text_color_eight)
            )
        ),
        subVipTipBgRes = R.drawable.bg_sub_vip_tip_pink,
        openFreeReadModelBtnBgRes = R.drawable.bg_open_free_read_model_pink,
        subVIpReadAllNovelBtnBgRes = R.drawable.shape_line_bg_dcdcdc_25dp,
        subVIpReadAllNovelTextColor = R.color.text_color_thirty_eight,
        imgAdvSoundWave = R.drawable.ic_adv_sound_wave_pink,
        subVipTipTitleTextColor = R.color.text_color_five,
        chapterListDialogBgRes = R.drawable.shape_chapter_list_dialog_bg_pink,

        detailsStrokeLineBgRes = R.drawable.bg_stroke_1dp_pink,
        detailsLabelBgRes = R.drawable.bg_book_detalis_label_pink,
        detailsLabelTextColor = R.color.text_color_forty_two,
        detailsHorizontalLineColor = R.color.bg_color_seventy_eight,
        detailsBookIcon = R.drawable.icon_novel_book_pink,
        taskGoldIcon = R.drawable.ic_book_gold_pink,
        taskGoldTextColor = R.color.c_86777e,
        taskGoldBarBg = R.color.c_29877d81,
        subVipTipTitleBgRes = R.drawable.ic_title_adv_read2,
        subVipTipTitleBgResUg = R.drawable.ic_title_adv_read2_ug,
        subVipTipTitleBgResNovelExt = R.drawable.ic_title_adv_read2_novel_ext,
        subVipTipTitleBgResUgNovelExt = R.drawable.ic_title_adv_read2_ug_novel_ext,
        topButtonTextSize = 0
    ),
    BookConfigInfo(
        //紫色主题
        contentTextColor = R.color.text_color_five,
        smallTitleTextColor = R.color.text_color_eight, bigTitleTextColor = R.color.text_color_five,
        contentBackground = R.color.bg_color_fifty_seven,
        maskBackground = R.color.bg_color_sixty_two,
        titleBackBtnImgRes = R.drawable.ic_title_back_book_other,
        backBtnImgRes = R.drawable.ic_back_book_other,
        addBookShelfBtnImgRes = R.drawable.ic_add_book_shelf_other,
        addBookShelfTextColor = R.color.text_color_thirty_five,
        menuBtnImgRes = R.drawable.ic_menu_book_other,
        menuTextColor = R.color.text_color_thirty_five,
        nightModelImgRes = R.drawable.ic_night_model_book_other,
        nightModelTextColor = R.color.text_color_thirty_five,
        settingBtnImgRes = R.drawable.ic_is_selected_setting_book_other,
        settingTextColor = R.color.text_color_thirty_five,
        beforeChapterBtnImgRes = R.drawable.img_before_btn_enable_other,
        afterChapterBtnImgRes = R.drawable.img_after_btn_enable_other,
        textSizeTextColor = R.color.text_color_thirty_five,
        subBtnImgRes = R.drawable.ic_sub_book_popular,
        addBtnImgRes = R.drawable.ic_add_book_popular,
        bgTextColor = R.color.text_color_thirty_five,
        textAddSubBackgroundRes = R.drawable.radius_18dp_06_101010,
        playBookImg = R.drawable.ic_play_book_btn_purple,
        nightModelText = R.string.night_text,
        llStyleChildIsVisible = true,
        dark = true,
        colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_five),
                SadaApplication.application.getColorCompat(R.color.text_color_eight)
            )
        ),
        subVipTipBgRes = R.drawable.bg_sub_vip_tip_purple,
        openFreeReadModelBtnBgRes = R.drawable.bg_open_free_read_model_purple,
        subVIpReadAllNovelBtnBgRes = R.drawable.shape_line_bg_dcdcdc_25dp,
        subVIpReadAllNovelTextColor = R.color.text_color_thirty_eight,
        imgAdvSoundWave = R.drawable.ic_adv_sound_wave_popular,
        subVipTipTitleTextColor = R.color.text_color_five,
        chapterListDialogBgRes = R.drawable.shape_chapter_list_dialog_bg_purple,

        detailsStrokeLineBgRes = R.drawable.bg_stroke_1dp_purple,
        detailsLabelBgRes = R.drawable.bg_book_detalis_label_purple,
        detailsLabelTextColor = R.color.text_color_forty_one,
        detailsHorizontalLineColor = R.color.bg_color_seventy_seven,
        detailsBookIcon = R.drawable.icon_novel_book_purple,
        taskGoldIcon = R.drawable.ic_book_gold_purple,
        taskGoldTextColor = R.color.c_777986,
        taskGoldBarBg = R.color.c_29807d87,
        subVipTipTitleBgRes = R.drawable.ic_title_adv_read3,
        subVipTipTitleBgResUg = R.drawable.ic_title_adv_read3_ug,
        subVipTipTitleBgResNovelExt = R.drawable.ic_title_adv_read3_novel_ext,
        subVipTipTitleBgResUgNovelExt = R.drawable.ic_title_adv_read3_ug_novel_ext,
        topButtonTextSize = 0
    ),
    BookConfigInfo(
        //绿色主题
        contentTextColor = R.color.text_color_five,
        smallTitleTextColor = R.color.text_color_eight,
        bigTitleTextColor = R.color.text_color_five,
        contentBackground = R.color.bg_color_fifty_two,
        maskBackground = R.color.bg_color_fifty_three,
        titleBackBtnImgRes = R.drawable.ic_title_back_book_other,
        backBtnImgRes = R.drawable.ic_back_book_other,
        addBookShelfBtnImgRes = R.drawable.ic_add_book_shelf_other,
        addBookShelfTextColor = R.color.text_color_thirty_five,
        menuBtnImgRes = R.drawable.ic_menu_book_other,
        menuTextColor = R.color.text_color_thirty_five,
        nightModelImgRes = R.drawable.ic_night_model_book_other,
        nightModelTextColor = R.color.text_color_thirty_five,
        settingBtnImgRes = R.drawable.ic_is_selected_setting_book_other,
        settingTextColor = R.color.text_color_thirty_five,
        beforeChapterBtnImgRes = R.drawable.img_before_btn_enable_other,
        afterChapterBtnImgRes = R.drawable.img_after_btn_enable_other,
        textSizeTextColor = R.color.text_color_thirty_five,
        subBtnImgRes = R.drawable.ic_sub_book_green,
        addBtnImgRes = R.drawable.ic_add_book_green,
        bgTextColor = R.color.text_color_thirty_five,
        textAddSubBackgroundRes = R.drawable.radius_18dp_06_101010,
        playBookImg = R.drawable.ic_play_book_btn_green,
        nightModelText = R.string.night_text,
        llStyleChildIsVisible = true,
        dark = true,
        colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_five),
                SadaApplication.application.getColorCompat(R.color.text_color_eight)
            )
        ),
        subVipTipBgRes = R.drawable.bg_sub_vip_tip_green,
        openFreeReadModelBtnBgRes = R.drawable.bg_open_free_read_model_green,
        subVIpReadAllNovelBtnBgRes = R.drawable.shape_line_bg_dcdcdc_25dp,
        subVIpReadAllNovelTextColor = R.color.text_color_thirty_eight,
        imgAdvSoundWave = R.drawable.ic_adv_sound_wave_green,
        subVipTipTitleTextColor = R.color.text_color_five,
        chapterListDialogBgRes = R.drawable.shape_chapter_list_dialog_bg_green,

        detailsStrokeLineBgRes = R.drawable.bg_stroke_1dp_green,
        detailsLabelBgRes = R.drawable.bg_book_detalis_label_green,
        detailsLabelTextColor = R.color.text_color_forty,
        detailsHorizontalLineColor = R.color.bg_color_seventy_five,
        detailsBookIcon = R.drawable.icon_novel_book_green,
        taskGoldIcon = R.drawable.ic_book_gold_green,
        taskGoldTextColor = R.color.c_80887d,
        taskGoldBarBg = R.color.c_297f877d,
        subVipTipTitleBgRes = R.drawable.ic_title_adv_read4,
        subVipTipTitleBgResUg = R.drawable.ic_title_adv_read4_ug,
        subVipTipTitleBgResNovelExt = R.drawable.ic_title_adv_read4_novel_ext,
        subVipTipTitleBgResUgNovelExt = R.drawable.ic_title_adv_read4_ug_novel_ext,
        topButtonTextSize = 0
    ),
    BookConfigInfo(
        //黄色
        contentTextColor = R.color.text_color_five,
        smallTitleTextColor = R.color.text_color_eight,
        bigTitleTextColor = R.color.text_color_five,
        contentBackground = R.color.bg_color_fifty_eight,
        maskBackground = R.color.bg_color_sixty_three,
        titleBackBtnImgRes = R.drawable.ic_title_back_book_other,
        backBtnImgRes = R.drawable.ic_back_book_other,
        addBookShelfBtnImgRes = R.drawable.ic_add_book_shelf_other,
        addBookShelfTextColor = R.color.text_color_thirty_five,
        menuBtnImgRes = R.drawable.ic_menu_book_other,
        menuTextColor = R.color.text_color_thirty_five,
        nightModelImgRes = R.drawable.ic_night_model_book_other,
        nightModelTextColor = R.color.text_color_thirty_five,
        settingBtnImgRes = R.drawable.ic_is_selected_setting_book_other,
        settingTextColor = R.color.text_color_thirty_five,
        beforeChapterBtnImgRes = R.drawable.img_before_btn_enable_other,
        afterChapterBtnImgRes = R.drawable.img_after_btn_enable_other,
        textSizeTextColor = R.color.text_color_thirty_five,
        subBtnImgRes = R.drawable.ic_sub_book_yellow,
        addBtnImgRes = R.drawable.ic_add_book_yellow,
        bgTextColor = R.color.text_color_thirty_five,
        textAddSubBackgroundRes = R.drawable.radius_18dp_06_101010,
        playBookImg = R.drawable.ic_play_book_btn_yellow,
        nightModelText = R.string.night_text,
        llStyleChildIsVisible = true,
        dark = true,
        colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_five),
                SadaApplication.application.getColorCompat(R.color.text_color_eight)
            )
        ),
        subVipTipBgRes = R.drawable.bg_sub_vip_tip_yellow,
        openFreeReadModelBtnBgRes = R.drawable.bg_open_free_read_model_yellow,
        subVIpReadAllNovelBtnBgRes = R.drawable.shape_line_bg_dcdcdc_25dp,
        subVIpReadAllNovelTextColor = R.color.text_color_thirty_eight,
        imgAdvSoundWave = R.drawable.ic_adv_sound_wave_yellow,
        subVipTipTitleTextColor = R.color.text_color_five,
        chapterListDialogBgRes = R.drawable.shape_chapter_list_dialog_bg_yellow,
        detailsStrokeLineBgRes = R.drawable.bg_stroke_1dp_yellow,
        detailsLabelBgRes = R.drawable.bg_book_detalis_label_yellow,
        detailsLabelTextColor = R.color.text_color_thirty_nine,
        detailsHorizontalLineColor = R.color.bg_color_seventy_six,
        detailsBookIcon = R.drawable.icon_novel_book_yellow,
        taskGoldIcon = R.drawable.ic_book_gold_yellow,
        taskGoldTextColor = R.color.c_867f77,
        taskGoldBarBg = R.color.c_2987817d,
        subVipTipTitleBgRes = R.drawable.ic_title_adv_read5,
        subVipTipTitleBgResUg = R.drawable.ic_title_adv_read5_ug,
        subVipTipTitleBgResNovelExt = R.drawable.ic_title_adv_read5_novel_ext,
        subVipTipTitleBgResUgNovelExt = R.drawable.ic_title_adv_read5_ug_novel_ext,
        topButtonTextSize = 0
    ),
    BookConfigInfo(
        contentTextColor = R.color.c_c5c5c5,
        smallTitleTextColor = R.color.text_color_thirty_six,
        bigTitleTextColor = R.color.c_c5c5c5,
        contentBackground = R.color.bg_color_sixty_four,
        maskBackground = R.color.bg_color_forty,
        titleBackBtnImgRes = R.drawable.ic_title_back_book_night,
        backBtnImgRes = R.drawable.ic_back_book_night,
        addBookShelfBtnImgRes = R.drawable.ic_add_book_shelf_night,
        addBookShelfTextColor = R.color.text_color_thirty_seven,
        menuBtnImgRes = R.drawable.ic_menu_book_night,
        menuTextColor = R.color.text_color_thirty_seven,
        nightModelImgRes = R.drawable.ic_night_model_book_night,
        nightModelTextColor = R.color.text_color_thirty_seven,
        settingBtnImgRes = R.drawable.ic_is_selected_setting_book_night,
        settingTextColor = R.color.text_color_thirty_seven,
        beforeChapterBtnImgRes = R.drawable.img_before_btn_enable_night,
        afterChapterBtnImgRes = R.drawable.img_after_btn_enable_night,
        textSizeTextColor = R.color.text_color_thirty_seven,
        subBtnImgRes = R.drawable.ic_sub_book_night,
        addBtnImgRes = R.drawable.ic_add_book_night,
        bgTextColor = R.color.text_color_thirty_seven,
        textAddSubBackgroundRes = R.drawable.radius_18dp_06_fff,
        playBookImg = R.drawable.ic_play_book_btn_night,
        nightModelText = R.string.day_text,
        llStyleChildIsVisible = false,
        dark = false,
        colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_five),
                SadaApplication.application.getColorCompat(R.color.text_color_thirty_eight)
            )
        ),
        subVipTipBgRes = R.drawable.bg_sub_vip_tip_night,
        openFreeReadModelBtnBgRes = R.drawable.bg_open_free_read_model_night,
        subVIpReadAllNovelBtnBgRes = R.drawable.bg_sub_vip_read_all_novel_radius_line_night,
        subVIpReadAllNovelTextColor = R.color.text_color_eight,
        imgAdvSoundWave = R.drawable.ic_adv_sound_wave_night,
        subVipTipTitleTextColor = R.color.text_color_thirty_seven,
        chapterListDialogBgRes = R.drawable.shape_chapter_list_dialog_bg_night,

        detailsStrokeLineBgRes = R.drawable.bg_stroke_1dp_night,
        detailsLabelBgRes = R.drawable.bg_book_detalis_label_night,
        detailsLabelTextColor = R.color.text_color_fifty,
        detailsHorizontalLineColor = R.color.bg_color_eighty,
        detailsBookIcon = R.drawable.icon_novel_book_night,
        taskGoldIcon = R.drawable.ic_book_gold_night,
        taskGoldTextColor = R.color.text_color_eight,
        taskGoldBarBg = R.color.bg_color_thirty_seven,
        subVipTipTitleBgRes = R.drawable.ic_title_adv_read6,
        subVipTipTitleBgResUg = R.drawable.ic_title_adv_read6_ug,
        subVipTipTitleBgResNovelExt = R.drawable.ic_title_adv_read6_novel_ext,
        subVipTipTitleBgResUgNovelExt = R.drawable.ic_title_adv_read6_ug_novel_ext,
        topButtonTextSize = 0
    )
)

/**
 * 广告
 */
const val advertWidth = 300f
/**
 * Vertical space an advert needs, in dp. getNovelContentPage converts it with dpToPx and compares
 * it with the blank space left under the chapter text to decide whether the advert shares the last
 * text page.
 */
const val advertHeightBook = 300f
const val advertHeightAudioBook = 300f

/**
 * 获取样式配置
 */
fun getBookStyleConfig(): BookConfigInfo = run {

    // Night mode overrides the chosen theme: with this flag set, entry 5 is returned whatever
    // read_style holds.
    if (getSpValue("read_book_is_night_model", false)) {
        BOOK_STYLE_LIST[5]
    } else {
        // read_style defaults to 3, the green theme by the array's comments. The stored value must
        // lie in 0..5 because the array has six entries.
        BOOK_STYLE_LIST[getSpValue("read_style", 3)]
    }

}


/**
 * Shared paint used for every line count and for the StaticLayout. It is lateinit, so any read
 * before initNovelTextPaint has run throws UninitializedPropertyAccessException.
 */
lateinit var novelTextPaint: TextPaint

/**
 * Height of one text line in pixels: font bottom minus font top, plus 25 px of spacing. For
 * example, top -30 and bottom 8 give 38 + 25 = 63 px.
 */
var textHeight = 0f

/**
 * Pixel height left for text on a page: the screen height less 94 dp and 32 dp.
 */
var contentH: Float = 0f

/**
 * 标题所占高度
 */
var titleHeight: Int = 0

/**
 * 第一页可用高度
 */
var firstPageHeight = 0f

/**
 * Index of the last layout line on the first page, so that page shows firstPageLines + 1 lines.
 */
var firstPageLines: Int = 0


/**
 * 非第一页所占最大行数
 */
var pageLines: Int = 0

/**
 * 是否需要初始化画笔
 */
var isNeedInitNovelTextPaint = false

/**
 * Builds the paint and the derived metrics only when no paint exists yet or
 * isNeedInitNovelTextPaint is set. Code that changes the text size or titleHeight has to raise
 * that flag for the new values to take effect.
 */
fun Activity.initNovelTextPaint() {
    if (!::novelTextPaint.isInitialized || isNeedInitNovelTextPaint) {
        // A TextView is created only to get a configured paint. The textSize setter treats the
        // read_text_size value (default 16) as sp, and only the resulting paint is kept.
        novelTextPaint = TextView(this).apply {
            textSize = getSpValue("read_text_size", 16f)
        }.paint
            .apply {
                // Alignment and the bundled font are set on the paint itself, so the line counters
                // and the StaticLayout built from it measure with this font.
                textAlign = Paint.Align.RIGHT
                typeface = Typeface.createFromAsset(assets, "fonts/uy_font.TTF")
            }
        textHeight = novelTextPaint.fontMetrics.bottom - novelTextPaint.fontMetrics.top + 25
        contentH = getScreenHeightWindowManager() - 94f.dpToPx() - 32f.dpToPx()
        // titleHeight is read only here, so it must hold the current title height before a
        // rebuild. Left at 0, the first page gets the same height as every other page.
        firstPageHeight = contentH - titleHeight
        // ceil(x) - 1 equals floor(x) unless x is whole, in which case it is one less. For
        // example, 2010 / 80 = 25.125 gives 25, while 2000 / 80 = 25 gives 24.
        firstPageLines = ceil(firstPageHeight.toDouble() / textHeight).toInt() - 1
        // The same rule applied to the full content height gives the line budget of every page
        // after the first.
        pageLines = ceil(contentH.toDouble() / textHeight).toInt() - 1
        // Cleared last, so later calls reuse these values until someone sets the flag again.
        isNeedInitNovelTextPaint = false
    }
}



/**
 *  创建 NovelContentPage 实例的辅助函数
 */
fun createPage(
    data: BookContentEntity,
    content: String,
    curChapPosition: Int,
    startPos: Int,
    endPos: Int,
    progress: Int,
    isFirstPage: Boolean,
    isEnd: Boolean,
    ttFeedAdView: View?
) = NovelContentPage(
    data.title,
    content.substring(startPos, endPos),
    startPos,
    endPos,
    curChapPosition,
    progress,
    data.index,
    data.novelSubSetId,
    data.novelSubSetId,
    data.isBuy,
    isFirstPage,
    isEnd,
    ttFeedAdView,
    viewModel = data.viewMode
)

/**
 * Pages one chapter and delivers the list through Bus instead of returning it. In every branch the
 * posted list runs from the last page to the first, with any separate advert page at the front.
 * curChapPosition is only copied into each page.
 */
fun Activity.getNovelContentPage(data: BookContentEntity, curChapPosition: Int) {

    val content = data.content

    // Must run first, because the line counters, the StaticLayout and the page budgets below all
    // read the shared paint and metrics.
    initNovelTextPaint()

    // The screen width less 32 dp; this same width feeds both the line counter and the
    // StaticLayout, so both measure the same lines.
    val width = getScreenWidth() - 32f.dpToPx()
    // Text containing Uighur is counted with calculateLineCount and all other text with
    // calculateLineCountCn. This count decides the short-chapter branch, the page total and the
    // advert space, while the page cut points come from the StaticLayout.
    val lineCount =
        if (content.containsUighur()) calculateLineCount(
            content,
            novelTextPaint,
            width
        ) else
            calculateLineCountCn(content, novelTextPaint, width)


    // Collects the pages to post. The short-chapter path builds it already in last-to-first order,
    // while the multi-page path builds it in reading order and reverses it when posting.
    val list = ArrayList<NovelContentPage>()

    // 如果小说是 VIP 章节且用户没有权限，则直接创建一页显示锁定内容
    if (data.viewMode.novelIsLock(data.isBuy)) {
        // A locked chapter yields one page whose text is the empty range 0..0, with progress 100
        // and no advert view, so none of the content is shown.
        val page = createPage(data, content, curChapPosition, 0, 0, 100, true, true, null)
        list.add(page)
        Bus.post("read_novel_data_paging", NovelPagingInfo(data.index, list))
        // Returns right after posting, so no text pages are built for a locked chapter.
        return
    }

    // The whole chapter fits on the first page. For the advert check below: with firstPageHeight
    // 2000 px, 10 lines of 80 px and 300 dp at density 3 (900 px), 1200 px is left, so the advert
    // goes on this page.
    if (firstPageLines >= lineCount) {

        // 计算第一页剩余空间是否足够放下广告
        val advertIsEnd = (firstPageHeight - (lineCount * textHeight)) >= advertHeightBook.dpToPx()

        // 创建第一页（或唯一一页）
        val page = createPage(
            data,
            content,
            curChapPosition,
            0,
            content.length,
            100,
            true,
            advertIsEnd,
            if (advertIsEnd) data.ttFeedAdView else null
        )
        list.add(page)

        // When the advert does not fit, it gets its own empty page: range 0..0, progress 100, not
        // the first page, marked as the end page.
        if (!advertIsEnd) {

            // 创建末页、添加广告
            val page = createPage(
                data,
                "",
                curChapPosition,
                0,
                0,
                100,
                false, true, data.ttFeedAdView
            )
            // Inserted at index 0, so the posted list holds the advert page and then the text
            // page. This is the same last-to-first order the multi-page path produces by
            // reversing.
            list.add(0, page)

        }

        Bus.post("read_novel_data_paging", NovelPagingInfo(data.index, list))
        return
    }

    // Built with the same paint and width, so getLineEnd can turn a line number into a character
    // offset for each page cut.
    val layout = StaticLayout.Builder.obtain(
        content,
        0,
        content.length,
        novelTextPaint,
        width.toInt()
    ).build()


    // 计算总页数
    // The first page spans firstPageLines + 1 layout lines, so one line is taken off before counting.
    val pageNum = calculatePageNum(lineCount - 1)

    // 遍历所有页，为每一页生成 NovelContentPage 数据
    for (i in 0..<pageNum) {

        // 计算当前页底行
        val baseLine = if (i == 0) {
            // The first page ends on line firstPageLines, which gives it firstPageLines + 1 lines.
            firstPageLines
        } else {
            firstPageLines + (pageLines * i)
        }

        // 获取当前页起始字符位置
        val startPos = if (i == 0) {
            0
        } else {
            // Each page starts at the end offset of the page added on the previous pass, so
            // neighbouring pages share no characters and leave no gap.
            list[i - 1].endPos
        }

        // 获取当前页终止字符位置
        val endPos = if (i == pageNum - 1) {
            // The last page always runs to the end of the text and picks up any lines the page
            // count left over.
            content.length
        } else {
            // The layout's own line count can differ from lineCount. An end line past the layout's
            // last line therefore maps to the end of the text, instead of asking getLineEnd for a
            // line the layout lacks.
            if (baseLine < layout.lineCount) {
                // getLineEnd returns the offset just after the given line, which becomes this
                // page's exclusive end.
                layout.getLineEnd(baseLine)
            } else {
                content.length
            }
        }

        // 确保起始字符位置小于终止字符位置，避免空页
        if (startPos < endPos) {
            // 计算阅读进度
            val progress = (((i + 1).toDouble() / pageNum) * 100).toInt()

            // 是否有广告：页尾添加广告
            val isEnd = (i == pageNum - 1) && (advertHeightBook.dpToPx() == 0f || abs(
                lineCount - baseLine) * textHeight > advertHeightBook.dpToPx())

            // 创建并添加当前页数据
            val page = createPage(
                data,
                content,
                curChapPosition,
                startPos,
                endPos,
                progress,
                i == 0,
                isEnd,
                if (isEnd) data.ttFeedAdView else null
            )
            // Progress is the page number over pageNum, truncated: with 3 pages it reads 33, 66
            // and 100.
            list.add(page)

            // On the last page, baseLine is usually past lineCount, so abs(lineCount - baseLine)
            // counts the unused line slots. The advert shares the page only when those slots
            // exceed the advert height in pixels. For example, lineCount 80, baseLine 82 and 80 px
            // lines give 160 px, below 900 px, so isEnd is false and a separate advert page
            // follows.
            if (i == pageNum - 1) {
                if (!isEnd) {
                    // 创建末页、添加广告
                    val p = createPage(
                        data,
                        "",
                        curChapPosition,
                        0,
                        0,
                        progress,
                        false, true, data.ttFeedAdView
                    )
                    // The extra advert page is appended after the last text page and carries the
                    // same progress value.
                    list.add(p)
                }
            }
        }
    }

    // asReversed gives a reversed view of the list, so receivers get the last page first, with any
    // advert page ahead of it.
    Bus.post("read_novel_data_paging", NovelPagingInfo(data.index, list.asReversed()))
}

/**
 * 计算总页数
 */
fun calculatePageNum(totalLineCount: Int): Int {
    // Counts pages from a line total: the first page takes firstPageLines lines and each further
    // page takes pageLines lines, rounded up. For example, 79 lines with budgets 24 and 29 leave
    // 55 lines, and ceil(55 / 29) = 2, so there are 3 pages.
    return if (totalLineCount > firstPageLines) {
        // 将总页数计算为：1页（第一页） + 剩余行数所需要的额外页数（非第一页）
        val extraLines = totalLineCount - firstPageLines
        // Rounding up gives a partly filled final page its own page.
        val extraPages = ceil(extraLines.toDouble() / pageLines).toInt()
        1 + extraPages
    } else {
        // 如果总行数 <= 第一页的可容纳行数，那么只需要1页
        1
    }
}
