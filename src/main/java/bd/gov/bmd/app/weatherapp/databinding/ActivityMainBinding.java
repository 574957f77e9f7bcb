/*
 * Gives screen code typed fields for fifty views of the activity_main layout, so it does not have
 * to look them up itself. Either inflate overload inflates the layout without attaching it,
 * optionally adds the root to a parent, and passes the root to bind. bind can also be called on a
 * root that was inflated elsewhere. bind looks up the views by id in a fixed order and stops with
 * a NullPointerException naming the first id it cannot find. When every view is found, bind passes
 * them all to the private constructor, and the object keeps only these final references.
 */
package bd.gov.bmd.app.weatherapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bd.gov.bmd.app.weatherapp.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances can be built only through bind, because the constructor is private. bind throws before
 * it calls the constructor if any lookup fails, so every public field of an instance is non-null
 * and needs no null check.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot. It is the same View object that
   * was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout creditsBox;

  @NonNull
  public final Button dateButton1;

  @NonNull
  public final Button dateButton2;

  @NonNull
  public final Flow flow;

  @NonNull
  public final FrameLayout flowframe;

  @NonNull
  public final LinearLayout forecastdays;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WebView graphView;

  @NonNull
  public final Button listCloseButton;

  @NonNull
  public final Button listOpenButton;

  @NonNull
  public final ListView listView;

  /**
   * Filled from the id loading_bar. Underscored ids map to camelCase fields, so rh_even_box
   * becomes rhEvenBox and weather_val_rh_evenning becomes weatherValRhEvenning.
   */
  @NonNull
  public final LinearLayout loadingBar;

  @NonNull
  public final LinearLayout maxmin;

  @NonNull
  public final ConstraintLayout messegesInformations;

  @NonNull
  public final WebView messegesWebView;

  @NonNull
  public final LinearLayout rainBox;

  @NonNull
  public final WebView rainGraphView;

  /**
   * Filled from the id reaload_option. That spelling differs from this field name, so a text
   * search for one will not find the other.
   */
  @NonNull
  public final LinearLayout realoadOption;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final LinearLayout rhEvenBox;

  @NonNull
  public final LinearLayout rhMorningBox;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SearchView searchView2;

  @NonNull
  public final LinearLayout searchViewWrap;

  @NonNull
  public final LinearLayout searchViewWrap2;

  @NonNull
  public final LinearLayout stationTextView;

  @NonNull
  public final LinearLayout sunriseBox;

  @NonNull
  public final LinearLayout sunsetBox;

  @NonNull
  public final ScrollView theListScrollView;

  @NonNull
  public final ScrollView theMainScrollView;

  @NonNull
  public final RecyclerView theStationCardsView;

  @NonNull
  public final LinearLayout topBoxTab;

  @NonNull
  public final ConstraintLayout weatherDaysRow;

  @NonNull
  public final ConstraintLayout weatherGraphRow;

  @NonNull
  public final LinearLayout weatherInfoBox;

  @NonNull
  public final TextView weatherValCondition;

  @NonNull
  public final TextView weatherValDate;

  @NonNull
  public final ImageView weatherValIconImage;

  /**
   * Declared as a LottieAnimationView from the Lottie library. As with every field here, the view
   * in the layout must be of the declared class, or bind throws ClassCastException when it assigns
   * the lookup result.
   */
  @NonNull
  public final LottieAnimationView weatherValIconLottie;

  @NonNull
  public final TextView weatherValRainfall;

  @NonNull
  public final TextView weatherValRhEvenning;

  @NonNull
  public final TextView weatherValRhMorning;

  @NonNull
  public final TextView weatherValStation;

  @NonNull
  public final TextView weatherValSunrise;

  @NonNull
  public final TextView weatherValSunset;

  @NonNull
  public final TextView weatherValTemp;

  @NonNull
  public final TextView weatherValTempmax;

  @NonNull
  public final TextView weatherValTempmin;

  @NonNull
  public final TextView weatherValWindSpeed;

  @NonNull
  public final LinearLayout windSpeedBox;

  /**
   * Stores each argument unchanged. Many parameters share a type: twelve are TextView and sixteen
   * are LinearLayout. The call in bind must therefore follow this parameter order exactly, because
   * swapping two arguments of the same type still compiles but ties each field to the wrong view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout creditsBox,
      @NonNull Button dateButton1, @NonNull Button dateButton2, @NonNull Flow flow,
      @NonNull FrameLayout flowframe, @NonNull LinearLayout forecastdays,
      @NonNull FrameLayout frameLayout, @NonNull WebView graphView,
      @NonNull Button listCloseButton, @NonNull Button listOpenButton, @NonNull ListView listView,
      @NonNull LinearLayout loadingBar, @NonNull LinearLayout maxmin,
      @NonNull ConstraintLayout messegesInformations, @NonNull WebView messegesWebView,
      @NonNull LinearLayout rainBox, @NonNull WebView rainGraphView,
      @NonNull LinearLayout realoadOption, @NonNull Button refreshButton,
      @NonNull LinearLayout rhEvenBox, @NonNull LinearLayout rhMorningBox,
      @NonNull SearchView searchView, @NonNull SearchView searchView2,
      @NonNull LinearLayout searchViewWrap, @NonNull LinearLayout searchViewWrap2,
      @NonNull LinearLayout stationTextView, @NonNull LinearLayout sunriseBox,
      @NonNull LinearLayout sunsetBox, @NonNull ScrollView theListScrollView,
      @NonNull ScrollView theMainScrollView, @NonNull RecyclerView theStationCardsView,
      @NonNull LinearLayout topBoxTab, @NonNull ConstraintLayout weatherDaysRow,
      @NonNull ConstraintLayout weatherGraphRow, @NonNull LinearLayout weatherInfoBox,
      @NonNull TextView weatherValCondition, @NonNull TextView weatherValDate,
      @NonNull ImageView weatherValIconImage, @NonNull LottieAnimationView weatherValIconLottie,
      @NonNull TextView weatherValRainfall, @NonNull TextView weatherValRhEvenning,
      @NonNull TextView weatherValRhMorning, @NonNull TextView weatherValStation,
      @NonNull TextView weatherValSunrise, @NonNull TextView weatherValSunset,
      @NonNull TextView weatherValTemp, @NonNull TextView weatherValTempmax,
      @NonNull TextView weatherValTempmin, @NonNull TextView weatherValWindSpeed,
      @NonNull LinearLayout windSpeedBox) {
    // Assignments only, with no checks here: the non-null contract depends on bind having tested
    // every value before this call.
    this.rootView = rootView;
    this.creditsBox = creditsBox;
    this.dateButton1 = dateButton1;
    this.dateButton2 = dateButton2;
    this.flow = flow;
    this.flowframe = flowframe;
    this.forecastdays = forecastdays;
    this.frameLayout = frameLayout;
    this.graphView = graphView;
    this.listCloseButton = listCloseButton;
    this.listOpenButton = listOpenButton;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.maxmin = maxmin;
    this.messegesInformations = messegesInformations;
    this.messegesWebView = messegesWebView;
    this.rainBox = rainBox;
    this.rainGraphView = rainGraphView;
    this.realoadOption = realoadOption;
    this.refreshButton = refreshButton;
    this.rhEvenBox = rhEvenBox;
    this.rhMorningBox = rhMorningBox;
    this.searchView = searchView;
    this.searchView2 = searchView2;
    this.searchViewWrap = searchViewWrap;
    this.searchViewWrap2 = searchViewWrap2;
    this.stationTextView = stationTextView;
    this.sunriseBox = sunriseBox;
    this.sunsetBox = sunsetBox;
    this.theListScrollView = theListScrollView;
    this.theMainScrollView = theMainScrollView;
    this.theStationCardsView = theStationCardsView;
    this.topBoxTab = topBoxTab;
    this.weatherDaysRow = weatherDaysRow;
    this.weatherGraphRow = weatherGraphRow;
    this.weatherInfoBox = weatherInfoBox;
    this.weatherValCondition = weatherValCondition;
    this.weatherValDate = weatherValDate;
    this.weatherValIconImage = weatherValIconImage;
    this.weatherValIconLottie = weatherValIconLottie;
    this.weatherValRainfall = weatherValRainfall;
    this.weatherValRhEvenning = weatherValRhEvenning;
    this.weatherValRhMorning = weatherValRhMorning;
    this.weatherValStation = weatherValStation;
    this.weatherValSunrise = weatherValSunrise;
    this.weatherValSunset = weatherValSunset;
    this.weatherValTemp = weatherValTemp;
    this.weatherValTempmax = weatherValTempmax;
    this.weatherValTempmin = weatherValTempmin;
    this.weatherValWindSpeed = weatherValWindSpeed;
    this.windSpeedBox = windSpeedBox;
  }

  /**
   * Returns the stored root, which is the same object bind received, so callers attach or show
   * this view. Nothing in the class replaces it afterwards.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that attach the root themselves. With a null parent, LayoutInflater gives the root
   * no parent-derived layout params, and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attachToRoot false, even when attachToParent is true.
   * Called with true, it would return the parent instead of the inflated root, and bind would then
   * search the wrong view. Passing the parent still lets the inflater build layout params of the
   * parent's type for the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException. The root is added after inflation, so it keeps the params built in the
    // call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the checks below and stop at the first absent id. The cast of
   * rootView to ConstraintLayout happens only after all fifty lookups succeed. A root of another
   * type therefore throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block leaves the absent
    // view's id for the error below. For example, if refresh_button is missing and every earlier
    // id was found, id equals R.id.refresh_button when the throw runs, and the later ids are never
    // searched.
    missingId: {
      id = R.id.creditsBox;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when no view matches. The result is cast to the declared
      // local type at assignment.
      LinearLayout creditsBox = ViewBindings.findChildViewById(rootView, id);
      if (creditsBox == null) {
        break missingId;
      }

      id = R.id.dateButton1;
      Button dateButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dateButton1 == null) {
        break missingId;
      }

      id = R.id.dateButton2;
      Button dateButton2 = ViewBindings.findChildViewById(rootView, id);
      if (dateButton2 == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flowframe;
      FrameLayout flowframe = ViewBindings.findChildViewById(rootView, id);
      if (flowframe == null) {
        break missingId;
      }

      id = R.id.forecastdays;
      LinearLayout forecastdays = ViewBindings.findChildViewById(rootView, id);
      if (forecastdays == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.graphView;
      // The WebViews are only located here; this class loads no content into them.
      WebView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.listCloseButton;
      Button listCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (listCloseButton == null) {
        break missingId;
      }

      id = R.id.listOpenButton;
      Button listOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (listOpenButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      LinearLayout loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.maxmin;
      LinearLayout maxmin = ViewBindings.findChildViewById(rootView, id);
      if (maxmin == null) {
        break missingId;
      }

      id = R.id.messegesInformations;
      ConstraintLayout messegesInformations = ViewBindings.findChildViewById(rootView, id);
      if (messegesInformations == null) {
        break missingId;
      }

      id = R.id.messegesWebView;
      WebView messegesWebView = ViewBindings.findChildViewById(rootView, id);
      if (messegesWebView == null) {
        break missingId;
      }

      id = R.id.rain_box;
      LinearLayout rainBox = ViewBindings.findChildViewById(rootView, id);
      if (rainBox == null) {
        break missingId;
      }

      id = R.id.rainGraphView;
      WebView rainGraphView = ViewBindings.findChildViewById(rootView, id);
      if (rainGraphView == null) {
        break missingId;
      }

      id = R.id.reaload_option;
      LinearLayout realoadOption = ViewBindings.findChildViewById(rootView, id);
      if (realoadOption == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.rh_even_box;
      LinearLayout rhEvenBox = ViewBindings.findChildViewById(rootView, id);
      if (rhEvenBox == null) {
        break missingId;
      }

      id = R.id.rh_morning_box;
      LinearLayout rhMorningBox = ViewBindings.findChildViewById(rootView, id);
      if (rhMorningBox == null) {
        break missingId;
      }

      // Both search views and both of their wraps are required, so a layout lacking any one of
      // them fails at that id.
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchView2;
      SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      id = R.id.searchViewWrap;
      LinearLayout searchViewWrap = ViewBindings.findChildViewById(rootView, id);
      if (searchViewWrap == null) {
        break missingId;
      }

      id = R.id.searchViewWrap2;
      LinearLayout searchViewWrap2 = ViewBindings.findChildViewById(rootView, id);
      if (searchViewWrap2 == null) {
        break missingId;
      }

      id = R.id.stationTextView;
      LinearLayout stationTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationTextView == null) {
        break missingId;
      }

      id = R.id.sunrise_box;
      LinearLayout sunriseBox = ViewBindings.findChildViewById(rootView, id);
      if (sunriseBox == null) {
        break missingId;
      }

      id = R.id.sunset_box;
      LinearLayout sunsetBox = ViewBindings.findChildViewById(rootView, id);
      if (sunsetBox == null) {
        break missingId;
      }

      id = R.id.theListScrollView;
      ScrollView theListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (theListScrollView == null) {
        break missingId;
      }

      id = R.id.theMainScrollView;
      ScrollView theMainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (theMainScrollView == null) {
        break missingId;
      }

      // The RecyclerView is only located here. This class sets no adapter or layout manager, and
      // the RecyclerView shows no items until the caller provides both.
      id = R.id.theStationCardsView;
      RecyclerView theStationCardsView = ViewBindings.findChildViewById(rootView, id);
      if (theStationCardsView == null) {
        break missingId;
      }

      id = R.id.topBoxTab;
      LinearLayout topBoxTab = ViewBindings.findChildViewById(rootView, id);
      if (topBoxTab == null) {
        break missingId;
      }

      id = R.id.weatherDaysRow;
      ConstraintLayout weatherDaysRow = ViewBindings.findChildViewById(rootView, id);
      if (weatherDaysRow == null) {
        break missingId;
      }

      id = R.id.weatherGraphRow;
      ConstraintLayout weatherGraphRow = ViewBindings.findChildViewById(rootView, id);
      if (weatherGraphRow == null) {
        break missingId;
      }

      id = R.id.weatherInfoBox;
      LinearLayout weatherInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoBox == null) {
        break missingId;
      }

      // The weather_val ids are searched after the containers above. If a layout lacks both a
      // container and a value view, the error reports the container.
      id = R.id.weather_val_condition;
      TextView weatherValCondition = ViewBindings.findChildViewById(rootView, id);
      if (weatherValCondition == null) {
        break missingId;
      }

      id = R.id.weather_val_date;
      TextView weatherValDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherValDate == null) {
        break missingId;
      }

      id = R.id.weather_val_icon_image;
      ImageView weatherValIconImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherValIconImage == null) {
        break missingId;
      }

      id = R.id.weather_val_icon_lottie;
      LottieAnimationView weatherValIconLottie = ViewBindings.findChildViewById(rootView, id);
      if (weatherValIconLottie == null) {
        break missingId;
      }

      id = R.id.weather_val_rainfall;
      TextView weatherValRainfall = ViewBindings.findChildViewById(rootView, id);
      if (weatherValRainfall == null) {
        break missingId;
      }

      id = R.id.weather_val_rh_evenning;
      TextView weatherValRhEvenning = ViewBindings.findChildViewById(rootView, id);
      if (weatherValRhEvenning == null) {
        break missingId;
      }

      id = R.id.weather_val_rh_morning;
      TextView weatherValRhMorning = ViewBindings.findChildViewById(rootView, id);
      if (weatherValRhMorning == null) {
        break missingId;
      }

      id = R.id.weather_val_station;
      TextView weatherValStation = ViewBindings.findChildViewById(rootView, id);
      if (weatherValStation == null) {
        break missingId;
      }

      id = R.id.weather_val_sunrise;
      TextView weatherValSunrise = ViewBindings.findChildViewById(rootView, id);
      if (weatherValSunrise == null) {
        break missingId;
      }

      id = R.id.weather_val_sunset;
      TextView weatherValSunset = ViewBindings.findChildViewById(rootView, id);
      if (weatherValSunset == null) {
        break missingId;
      }

      id = R.id.weather_val_temp;
      TextView weatherValTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherValTemp == null) {
        break missingId;
      }

      id = R.id.weather_val_tempmax;
      TextView weatherValTempmax = ViewBindings.findChildViewById(rootView, id);
      if (weatherValTempmax == null) {
        break missingId;
      }

      id = R.id.weather_val_tempmin;
      TextView weatherValTempmin = ViewBindings.findChildViewById(rootView, id);
      if (weatherValTempmin == null) {
        break missingId;
      }

      id = R.id.weather_val_wind_speed;
      TextView weatherValWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (weatherValWindSpeed == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifty views were found.
      id = R.id.wind_speed_box;
      LinearLayout windSpeedBox = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedBox == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The new object holds the found views by
      // reference, so later changes made through its fields act on the live views.
      return new ActivityMainBinding((ConstraintLayout) rootView, creditsBox, dateButton1,
          dateButton2, flow, flowframe, forecastdays, frameLayout, graphView, listCloseButton,
          listOpenButton, listView, loadingBar, maxmin, messegesInformations, messegesWebView,
          rainBox, rainGraphView, realoadOption, refreshButton, rhEvenBox, rhMorningBox, searchView,
          searchView2, searchViewWrap, searchViewWrap2, stationTextView, sunriseBox, sunsetBox,
          theListScrollView, theMainScrollView, theStationCardsView, topBoxTab, weatherDaysRow,
          weatherGraphRow, weatherInfoBox, weatherValCondition, weatherValDate, weatherValIconImage,
          weatherValIconLottie, weatherValRainfall, weatherValRhEvenning, weatherValRhMorning,
          weatherValStation, weatherValSunrise, weatherValSunset, weatherValTemp, weatherValTempmax,
          weatherValTempmin, weatherValWindSpeed, windSpeedBox);
    }
    // Runs only after a break, when id names the first absent view. getResourceName turns the
    // numeric id into its package:type/name form, so the message shows the id's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning a partly filled binding, keeps the non-null guarantee of
    // every field. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
