/*
 * Once the page has loaded, fills its chart by running a drawChartDateIncludingTemp JavaScript
 * call built from resource colors and the GraphData strings. Nothing happens when the view or its
 * context is null, and each GraphData value becomes null when data is null.
 */
package app.chart;

import app.data.model.GraphData;

import app.ui.widgets.AppUtils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrezo.masterapp.R;

public final class ChartWebViewClient extends WebViewClient {
  public final GraphData data;

  public ChartWebViewClient(GraphData graphData) {
    super();
    data = graphData;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    String strRepeatedChargeAndDischargeText;
    String strChargeAndDischargeText;
    String strLineColorCharge;
    String strLineColorDischarge;
    String strGraphBackgroundColor;
    String strGraphLegendTextColor;
    if (view != null) {
      Context ctx = view.getContext();
      if (ctx != null) {
        // Colors are read through the view's own context and turned into hex text, so they follow
        // that context's theme and configuration.
        strGraphBackgroundColor = AppUtils.toHexColor(ContextCompat.getColor(ctx, R.color.graphBackground));
        strLineColorCharge = AppUtils.toHexColor(ContextCompat.getColor(ctx, R.color.graphLineFirst));
        strLineColorDischarge = AppUtils.toHexColor(ContextCompat.getColor(ctx, R.color.graphLineSecond));
        strGraphLegendTextColor = AppUtils.toHexColor(ContextCompat.getColor(ctx, R.color.graphAxisLabelColor));
        String dataStr = data != null ? data.getDataPoints() : null;
        String secondDataStr = data != null ? data.getTemperaturePoints() : null;
        strChargeAndDischargeText = data != null ? data.getMeasurementUnit() : null;
        String temperatureUnitStr = data != null ? data.getTemperatureUnit() : null;
        // The text and unit are passed a second time for the next two chart arguments.
        strRepeatedChargeAndDischargeText = data != null ? data.getMeasurementUnit() : null;
        String repeatedTemperatureUnitStr = data != null ? data.getTemperatureUnit() : null;
        StringBuilder sb = new StringBuilder();
        // Data points and temperature points are inserted unquoted, so they must already be
        // JavaScript expressions such as arrays; a null value appears as the bare word null.
        String url2 = "javascript:drawChartDateIncludingTemp(" + dataStr + ", " + secondDataStr + ", \"";
        sb.append(url2);

        // The remaining eight arguments are double-quoted strings in a fixed order: unit,
        // temperature unit, both repeated, then the charge line, discharge line, background and
        // legend colors. A null here becomes the text "null" inside the quotes.
        sb.append(strChargeAndDischargeText).append("\", \"").append(temperatureUnitStr).append("\", \"").append(strRepeatedChargeAndDischargeText).append("\", \"").append(repeatedTemperatureUnitStr).append("\", \"");
        sb.append(strLineColorCharge).append("\", \"").append(strLineColorDischarge).append("\", \"").append(strGraphBackgroundColor).append("\", \"").append(strGraphLegendTextColor).append("\")");
        String js = sb.toString();
        view.loadUrl(js);
      }
    }

  }
}
