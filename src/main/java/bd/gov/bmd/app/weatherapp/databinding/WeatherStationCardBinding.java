/*
 * Binds the weather station card layout: a CardView root that holds an icon and three text views
 * for the station name and the maximum and minimum temperatures. Both inflate overloads end in
 * bind. It finds every child by ID before it builds the binding, so a returned binding never holds
 * a null view.
 */
package bd.gov.bmd.app.weatherapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bd.gov.bmd.app.weatherapp.R;

public final class WeatherStationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView tempMax;

  @NonNull
  public final TextView tempMin;

  private WeatherStationCardBinding(@NonNull CardView rootView, @NonNull ImageView stationIcon,
      @NonNull TextView stationName, @NonNull TextView tempMax, @NonNull TextView tempMin) {
    this.rootView = rootView;
    this.stationIcon = stationIcon;
    this.stationName = stationName;
    this.tempMax = tempMax;
    this.tempMin = tempMin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherStationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation. The parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.weather_station_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherStationCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that was
    // searched, so the code after the block knows which view was absent. Reaching the return means
    // all four views were found.
    missingId: {
      id = R.id.stationIcon;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.tempMax;
      TextView tempMax = ViewBindings.findChildViewById(rootView, id);
      if (tempMax == null) {
        break missingId;
      }

      id = R.id.tempMin;
      TextView tempMin = ViewBindings.findChildViewById(rootView, id);
      if (tempMin == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a CardView.
      return new WeatherStationCardBinding((CardView) rootView, stationIcon, stationName, tempMax,
          tempMin);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
