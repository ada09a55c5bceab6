package app.database;

import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch;

/**
 * The auto-print switch of each station, in station_auto_print_switches.
 */
public interface AutoPrintSwitchDao {
  long insert(AutoPrintSwitch autoSwitch);

  AutoPrintSwitch findByStationUuid(String stationUuid);
}
