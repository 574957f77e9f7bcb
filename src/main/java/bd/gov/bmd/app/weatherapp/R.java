package bd.gov.bmd.app.weatherapp;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int exampleColor = 2130903479;
        public static int exampleDimension = 2130903480;
        public static int exampleDrawable = 2130903481;
        public static int exampleString = 2130903482;
    }

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int blacktrans = 2131034146;
        public static int blue = 2131034147;
        public static int gray_400 = 2131034208;
        public static int gray_600 = 2131034209;
        public static int green = 2131034210;
        public static int light_blue_400 = 2131034213;
        public static int light_blue_600 = 2131034214;
        public static int purple_200 = 2131034879;
        public static int purple_500 = 2131034880;
        public static int purple_700 = 2131034881;
        public static int red = 2131034882;
        public static int teal_200 = 2131034895;
        public static int teal_700 = 2131034896;
        public static int transparent_red = 2131034899;
        public static int white = 2131034902;
        public static int whitetrans = 2131034903;
        public static int whitetrans_full = 2131034904;
    }

    public static final class drawable {
        private drawable() {}

        public static int bangladesh_logo = 2131165305;
        public static int bg_140 = 2131165306;
        public static int bg_14r = 2131165307;
        public static int bg_14t = 2131165308;
        public static int bg_200 = 2131165309;
        public static int bg_20f = 2131165310;
        public static int bg_240 = 2131165311;
        public static int bg_24r = 2131165312;
        public static int bg_24t = 2131165313;
        public static int bg_280 = 2131165314;
        public static int bg_300 = 2131165315;
        public static int bg_30f = 2131165316;
        public static int bg_340 = 2131165317;
        public static int bg_34r = 2131165318;
        public static int bg_34t = 2131165319;
        public static int bg_380 = 2131165320;
        public static int bg_400 = 2131165321;
        public static int bg_4000 = 2131165322;
        public static int bg_40f = 2131165323;
        public static int bg_40m = 2131165324;
        public static int bg_440 = 2131165325;
        public static int bg_44r = 2131165326;
        public static int bg_44t = 2131165327;
        public static int bmd_app_logo = 2131165328;
        public static int bmd_logo = 2131165329;
        public static int bmd_logo_full = 2131165330;
        public static int bmd_logo_square = 2131165331;
        public static int bmd_office = 2131165332;
        public static int box_bg = 2131165333;
        public static int box_bg_change = 2131165334;
        public static int box_bg_hover = 2131165335;
        public static int box_bg_top = 2131165336;
        public static int centigrade = 2131165345;
        public static int centigrade_small = 2131165346;
        public static int centigrade_small_black = 2131165347;
        public static int cloud_0 = 2131165348;
        public static int cloud_4 = 2131165349;
        public static int cloud_4r = 2131165350;
        public static int cloud_4t = 2131165351;
        public static int cloud_6r = 2131165352;
        public static int cloud_8 = 2131165353;
        public static int cloud_8r = 2131165354;
        public static int cloud_8t = 2131165355;
        public static int cloud_black = 2131165356;
        public static int cloud_f = 2131165357;
        public static int conditions = 2131165358;
        public static int favicon = 2131165364;
        public static int humidity = 2131165365;
        public static int humidity_small = 2131165366;
        public static int ic_launcher_background = 2131165377;
        public static int ic_launcher_foreground = 2131165378;
        public static int loctaion = 2131165388;
        public static int mappoint = 2131165400;
        public static int mappoint_black = 2131165401;
        public static int mini_box = 2131165412;
        public static int mini_box_border = 2131165413;
        public static int night_cloud_0 = 2131165452;
        public static int night_cloud_4 = 2131165453;
        public static int night_cloud_4r = 2131165454;
        public static int night_cloud_4t = 2131165455;
        public static int night_cloud_f = 2131165456;
        public static int rain = 2131165470;
        public static int sea = 2131165471;
        public static int search = 2131165472;
        public static int search_bg = 2131165473;
        public static int snow = 2131165474;
        public static int station_icon = 2131165475;
        public static int sunny = 2131165476;
        public static int sunrise = 2131165477;
        public static int sunset = 2131165478;
        public static int websoft = 2131165482;
        public static int websoftbd_white = 2131165483;
        public static int white_cloud = 2131165484;
        public static int wind = 2131165485;
    }

    public static final class font {
        private font() {}

        public static int siyamrupali = 2131230720;
        public static int siyamrupaliansi = 2131230721;
    }

    public static final class id {
        private id() {}

        public static int creditsBox = 2131296393;
        public static int dateButton1 = 2131296398;
        public static int dateButton2 = 2131296399;
        public static int flow = 2131296461;
        public static int flowframe = 2131296462;
        public static int forecastdays = 2131296463;
        public static int frameLayout = 2131296466;
        public static int graphView = 2131296473;
        public static int imageView = 2131296493;
        public static int linearLayout = 2131296514;
        public static int listCloseButton = 2131296515;
        public static int listOpenButton = 2131296517;
        public static int listView = 2131296518;
        public static int loading_bar = 2131296520;
        public static int main = 2131296523;
        public static int mainsplash = 2131296524;
        public static int maxmin = 2131296550;
        public static int messegesInformations = 2131296552;
        public static int messegesWebView = 2131296553;
        public static int rainGraphView = 2131296644;
        public static int rain_box = 2131296645;
        public static int reaload_option = 2131296647;
        public static int refresh_button = 2131296649;
        public static int rh_even_box = 2131296654;
        public static int rh_morning_box = 2131296655;
        public static int searchView = 2131296672;
        public static int searchView2 = 2131296673;
        public static int searchViewWrap = 2131296674;
        public static int searchViewWrap2 = 2131296675;
        public static int stationIcon = 2131296723;
        public static int stationName = 2131296724;
        public static int stationTextView = 2131296725;
        public static int sunrise_box = 2131296730;
        public static int sunset_box = 2131296731;
        public static int tempMax = 2131296747;
        public static int tempMin = 2131296748;
        public static int theListScrollView = 2131296765;
        public static int theMainScrollView = 2131296766;
        public static int theStationCardsView = 2131296767;
        public static int topBoxTab = 2131296774;
        public static int weatherDaysRow = 2131296802;
        public static int weatherGraphRow = 2131296803;
        public static int weatherInfoBox = 2131296804;
        public static int weather_val_condition = 2131296805;
        public static int weather_val_date = 2131296806;
        public static int weather_val_icon_image = 2131296807;
        public static int weather_val_icon_lottie = 2131296808;
        public static int weather_val_rainfall = 2131296809;
        public static int weather_val_rh_evenning = 2131296810;
        public static int weather_val_rh_morning = 2131296811;
        public static int weather_val_station = 2131296812;
        public static int weather_val_sunrise = 2131296813;
        public static int weather_val_sunset = 2131296814;
        public static int weather_val_temp = 2131296815;
        public static int weather_val_tempmax = 2131296816;
        public static int weather_val_tempmin = 2131296817;
        public static int weather_val_wind_speed = 2131296818;
        public static int webview = 2131296819;
        public static int wind_speed_box = 2131296821;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492892;
        public static int activity_splash = 2131492893;
        public static int activity_webview = 2131492894;
        public static int sample_line_chart_view = 2131492970;
        public static int weather_station_card = 2131492975;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_adaptive_back = 2131623937;
        public static int ic_launcher_adaptive_fore = 2131623938;
        public static int ic_launcher_round = 2131623939;
    }

    public static final class raw {
        private raw() {}

        public static int cloud = 2131755008;
        public static int rain = 2131755009;
        public static int raindrop = 2131755010;
        public static int snow = 2131755011;
        public static int sun = 2131755012;
        public static int sun_aniamte = 2131755013;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131820572;
        public static int bangladesh = 2131820574;
        public static int blank = 2131820575;
        public static int bmd = 2131820576;
        public static int bmd_logo = 2131820577;
        public static int date = 2131820597;
        public static int day_1 = 2131820598;
        public static int dhaka_station = 2131820601;
        public static int e_am = 2131820603;
        public static int e_kph = 2131820604;
        public static int e_mm = 2131820605;
        public static int e_percent = 2131820606;
        public static int e_pm = 2131820607;
        public static int evenning_humidity = 2131820610;
        public static int max_30c = 2131820713;
        public static int max_t = 2131820714;
        public static int min_20c = 2131820715;
        public static int min_t = 2131820716;
        public static int morning_humidity = 2131820717;
        public static int please_try_again = 2131820789;
        public static int rain = 2131820790;
        public static int rainfall_graph = 2131820791;
        public static int sunrise = 2131820802;
        public static int sunset = 2131820803;
        public static int temperature_graph = 2131820806;
        public static int weather_condition_t = 2131820810;
        public static int web_soft_bd = 2131820811;
        public static int wind_speed = 2131820812;
    }

    public static final class style {
        private style() {}

        public static int Theme_BMDWeatherAPP = 2131886628;
        public static int Widget_Theme_BMDWeatherAPP_MyView = 2131887210;
    }

    public static final class styleable {
        public static int[] LineChartView = {2130903479, 2130903480, 2130903481, 2130903482};
        public static int LineChartView_exampleColor = 0;
        public static int LineChartView_exampleDimension = 1;
        public static int LineChartView_exampleDrawable = 2;
        public static int LineChartView_exampleString = 3;

        private styleable() {}
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
