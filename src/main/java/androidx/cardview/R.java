package androidx.cardview;

public final class R {
    private R() {}
    public final static class attr {
        private attr() {}
        public static final int cardBackgroundColor = 2130903169;
        public static final int cardCornerRadius = 2130903170;
        public static final int cardElevation = 2130903171;
        public static final int cardMaxElevation = 2130903173;
        public static final int cardPreventCornerOverlap = 2130903174;
        public static final int cardUseCompatPadding = 2130903175;
        public static final int cardViewStyle = 2130903176;
        public static final int contentPadding = 2130903333;
        public static final int contentPaddingBottom = 2130903334;
        public static final int contentPaddingLeft = 2130903336;
        public static final int contentPaddingRight = 2130903337;
        public static final int contentPaddingTop = 2130903339;
    }
    public final static class color {
        private color() {}
        public static final int cardview_dark_background = 2131034169;
        public static final int cardview_light_background = 2131034170;
        public static final int cardview_shadow_end_color = 2131034171;
        public static final int cardview_shadow_start_color = 2131034172;
    }
    public final static class dimen {
        private dimen() {}
        public static final int cardview_compat_inset_shadow = 2131100401;
        public static final int cardview_default_elevation = 2131100402;
        public static final int cardview_default_radius = 2131100403;
    }
    public final static class style {
        private style() {}
        public static final int Base_CardView = 2131820557;
        public static final int CardView = 2131820775;
        public static final int CardView_Dark = 2131820776;
        public static final int CardView_Light = 2131820777;
    }
    public final static class styleable {
        private styleable() {}
        public static final int[] CardView = { 16843071, 16843072, 2130903169, 2130903170, 2130903171, 2130903173, 2130903174, 2130903175, 2130903333, 2130903334, 2130903336, 2130903337, 2130903339 };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
    }
}
