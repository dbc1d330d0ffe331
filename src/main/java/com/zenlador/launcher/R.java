package com.zenlador.launcher;

public final class R {
    private R() {}

    public static final class color {
        public static final int background= 0x7f010000;
        public static final int background_deep = 0x7f010001;
        public static final int background_highlight = 0x7f010002;
        public static final int background_light = 0x7f010003;
        public static final int black = 0x7f010004;
        public static final int option_cell_text_color = 0x7f010005;
        public static final int white = 0x7f010006;

        private color() {}
    }

    public static final class dimen {
        public static final int app_grid_columns = 0x7f020000;
        public static final int font_size_body = 0x7f020001;
        public static final int font_size_caption = 0x7f020002;
        public static final int font_size_footer = 0x7f020003;
        public static final int font_size_headline = 0x7f020004;
        public static final int font_size_large_title = 0x7f020005;
        public static final int font_size_title = 0x7f020006;
        public static final int height_app_grid_icon = 0x7f020007;
        public static final int padding_huge = 0x7f020008;
        public static final int padding_large = 0x7f020009;
        public static final int padding_medium = 0x7f02000a;
        public static final int padding_small = 0x7f02000b;
        public static final int padding_tiny = 0x7f02000c;
        public static final int width_app_grid_icon = 0x7f02000d;
        public static final int width_app_large_grid_icon = 0x7f02000e;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_grid_cell = 0x7f030000;
        public static final int bg_list_cell = 0x7f030001;
        public static final int list_divider = 0x7f030002;
        public static final int rounded_rectangle_corner = 0x7f030003;
        public static final int rounded_rectangle_highlight = 0x7f030004;
        public static final int rounded_rectangle_highlight_corner = 0x7f030005;

        private drawable() {}
    }

    public static final class id {
        public static final int app_grid = 0x7f040000;
        public static final int app_grid_linear = 0x7f040001;
        public static final int app_icon_image = 0x7f040002;
        public static final int app_name = 0x7f040003;
        public static final int app_name_text = 0x7f040004;
        public static final int app_options_cell_text = 0x7f040005;
        public static final int app_options_linear = 0x7f040006;
        public static final int app_options_list = 0x7f040007;
        public static final int date_clock = 0x7f040008;
        public static final int date_time_linear = 0x7f040009;
        public static final int hidden_apps_title = 0x7f04000a;
        public static final int left_linear = 0x7f04000b;
        public static final int master_linear = 0x7f04000c;
        public static final int time_clock = 0x7f04000d;

        private id() {}
    }

    public static final class layout {
        public static final int activity_home = 0x7f050000;
        public static final int cell_app_grid = 0x7f050001;
        public static final int cell_option_list = 0x7f050002;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f060000;

        private mipmap() {}
    }

    public static final class string {
        public static final int action_settings = 0x7f070000;
        public static final int app_grid_columns = 0x7f070001;
        public static final int app_name = 0x7f070002;
        public static final int date_format = 0x7f070003;
        public static final int option_favorite = 0x7f070006;
        public static final int option_hide = 0x7f070007;
        public static final int option_remove_from_favorite = 0x7f070008;
        public static final int option_unhide = 0x7f070009;
        public static final int option_uninstall = 0x7f07000a;
        public static final int time_format = 0x7f07000b;
        public static final int title_hidden = 0x7f07000c;

        private string() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f080000;
        public static final int data_extraction_rules = 0x7f080001;

        private xml() {}
    }
}
