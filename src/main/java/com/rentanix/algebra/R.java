package com.rentanix.algebra;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050002;
        public static final int bronze=0x7f050004;
        public static final int contrast_colour=0x7f050009;
        public static final int gold=0x7f050003;
        public static final int normal_colour=0x7f050008;
        public static final int question_number_color=0x7f05000c;
        public static final int red=0x7f050006;
        public static final int shadow_color=0x7f050000;
        public static final int shadow_color_button=0x7f050007;
        public static final int silver=0x7f050005;
        public static final int text_dark=0x7f05000a;
        public static final int text_light=0x7f05000b;
        public static final int white=0x7f050001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int bronze=0x7f020000;
        public static final int button=0x7f020001;
        public static final int card_ui=0x7f020002;
        public static final int contrast_card_ui=0x7f020003;
        public static final int gold=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int launcher=0x7f020006;
        public static final int no_trophy=0x7f020007;
        public static final int round=0x7f020008;
        public static final int sad=0x7f020009;
        public static final int silver=0x7f02000a;
        public static final int smile=0x7f02000b;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0021;
        public static final int adView=0x7f0a0007;
        public static final int answer_option1=0x7f0a0003;
        public static final int answer_option2=0x7f0a0004;
        public static final int answer_option3=0x7f0a0005;
        public static final int answer_option4=0x7f0a0006;
        public static final int cb_add=0x7f0a001a;
        public static final int cb_decPlaces=0x7f0a0020;
        public static final int cb_divide=0x7f0a001d;
        public static final int cb_multiply=0x7f0a001c;
        public static final int cb_negNumber=0x7f0a001e;
        public static final int cb_subtract=0x7f0a001b;
        public static final int decimalPlaces=0x7f0a001f;
        public static final int emailButton=0x7f0a000b;
        public static final int exitButton=0x7f0a000c;
        public static final int gameSmille=0x7f0a0002;
        public static final int question=0x7f0a0001;
        public static final int question_number=0x7f0a0000;
        public static final int radioGroupNumbersBetween=0x7f0a0012;
        public static final int radioGroupQuestions=0x7f0a0016;
        public static final int rb_0to10=0x7f0a0013;
        public static final int rb_0to25=0x7f0a0014;
        public static final int rb_0to50=0x7f0a0015;
        public static final int rb_15=0x7f0a0017;
        public static final int rb_25=0x7f0a0018;
        public static final int rb_50=0x7f0a0019;
        public static final int settingsButton=0x7f0a000a;
        public static final int startButton=0x7f0a0009;
        public static final int textView1=0x7f0a000d;
        public static final int textView2=0x7f0a000f;
        public static final int textView4=0x7f0a0011;
        public static final int trophy=0x7f0a0008;
        public static final int tv_grade=0x7f0a000e;
        public static final int tv_score=0x7f0a0010;
    }
    public static final class layout {
        public static final int activity_game=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_score=0x7f030002;
        public static final int activity_settings=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int error=0x7f040000;
        public static final int success=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int decimal_places_in_division=0x7f070012;
        public static final int division=0x7f070010;
        public static final int email=0x7f070019;
        public static final int exit=0x7f07001a;
        public static final int fifteen=0x7f070009;
        public static final int fifty=0x7f07000b;
        public static final int grade=0x7f070017;
        public static final int grade_example=0x7f070016;
        public static final int hello_world=0x7f070002;
        public static final int include=0x7f070013;
        public static final int minus=0x7f07000e;
        public static final int multiplication=0x7f07000f;
        public static final int negative_numbers_in_subtraction=0x7f070011;
        public static final int number_of_questions=0x7f070007;
        public static final int numbers_between=0x7f070004;
        public static final int plus=0x7f07000d;
        public static final int score=0x7f070014;
        public static final int score_example=0x7f070015;
        public static final int settings=0x7f070003;
        public static final int start=0x7f070018;
        public static final int twenty_five=0x7f07000a;
        public static final int type_of_questions=0x7f07000c;
        public static final int zero_fifty=0x7f070008;
        public static final int zero_ten=0x7f070005;
        public static final int zero_twenty_five=0x7f070006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int BlackShadow=0x7f080002;
        public static final int btnStyleSeagull=0x7f080003;
    }
}
