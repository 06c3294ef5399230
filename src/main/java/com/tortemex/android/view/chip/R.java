package com.tortemex.android.view.chip;

public final class R {
    private R() {}

    public static final class attr {

        public static final int chipColor_ = 0x7f04009d;

        public static final int chipDrawable_ = 0x7f04009f;

        public static final int chipLayoutDrawable_ = 0x7f0400a7;

        public static final int chipPaddingBottom_ = 0x7f0400aa;

        public static final int chipPaddingLeft_ = 0x7f0400ab;

        public static final int chipPaddingRight_ = 0x7f0400ac;

        public static final int chipPaddingTop_ = 0x7f0400ad;

        public static final int chipPadding_ = 0x7f0400ae;

        public static final int chipTextPaddingBottom_ = 0x7f0400b8;

        public static final int chipTextPaddingLeft_ = 0x7f0400b9;

        public static final int chipTextPaddingRight_ = 0x7f0400ba;

        public static final int chipTextPaddingTop_ = 0x7f0400bb;

        public static final int chipTextPadding_ = 0x7f0400bc;

        public static final int deleteIcon_ = 0x7f040136;

        public static final int hintColor_ = 0x7f0401c4;

        public static final int hint_ = 0x7f0401c8;

        public static final int labelPosition_ = 0x7f040202;

        public static final int showDeleteButton_ = 0x7f040348;

        public static final int showText_ = 0x7f040351;

        public static final int textColor_ = 0x7f04041e;

        public static final int textSize_ = 0x7f040423;
    }

    public static final class id {

        public static final int left = 0x7f0903ec;

        public static final int right = 0x7f0905c2;
    }

    public static final class string {

        public static final int app_name = 0x7f12007b;
    }

    public static final class styleable {

        public static final int[] chipLayout;

        public static final int chipLayout_android_gravity = 0;

        public static final int[] chipLayout_Layout;

        public static final int chipLayout_Layout_android_layout_gravity = 0;

        public static final int chip_layout_chipColor_ = 0;

        public static final int chip_layout_chipDrawable_ = 1;

        public static final int chip_layout_chipLayoutDrawable_ = 2;

        public static final int chip_layout_chipPaddingBottom_ = 3;

        public static final int chip_layout_chipPaddingLeft_ = 4;

        public static final int chip_layout_chipPaddingRight_ = 5;

        public static final int chip_layout_chipPaddingTop_ = 6;

        public static final int chip_layout_chipPadding_ = 7;

        public static final int chip_layout_chipTextPaddingBottom_ = 8;

        public static final int chip_layout_chipTextPaddingLeft_ = 9;

        public static final int chip_layout_chipTextPaddingRight_ = 10;

        public static final int chip_layout_chipTextPaddingTop_ = 11;

        public static final int chip_layout_chipTextPadding_ = 12;

        public static final int chip_layout_deleteIcon_ = 13;

        public static final int chip_layout_hintColor_ = 14;

        public static final int chip_layout_hint_ = 15;

        public static final int chip_layout_labelPosition_ = 16;

        public static final int chip_layout_showDeleteButton_ = 17;

        public static final int chip_layout_showText_ = 18;

        public static final int chip_layout_textColor_ = 19;

        public static final int chip_layout_textSize_ = 20;

        public static final int[] chip_layout;

        static {
            chipLayout = new int[] {
                    16842927
            };
            chipLayout_Layout = new int[] {
                    16842931
            };
            chip_layout = new int[] {
                    0x7f04009d, 0x7f04009f, 0x7f0400a7, 0x7f0400aa,
                    0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae,
                    0x7f0400b8, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb,
                    0x7f0400bc, 0x7f040136, 0x7f0401c4, 0x7f0401c8,
                    0x7f040202, 0x7f040348, 0x7f040351, 0x7f04041e,
                    0x7f040423
            };
        }
    }
}
