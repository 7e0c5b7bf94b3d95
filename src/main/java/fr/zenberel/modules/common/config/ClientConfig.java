package fr.zenberel.modules.common.config;

import fr.zenberel.config.BuildConfig;

/**
 * The client's configuration, shared by every module.
 */
public class ClientConfig {

  public enum CustomerType { CITY }

  public enum DistanceUnit { METRIC }

  public enum TemperatureUnit { CELSIUS }

  public enum ResortArea { EU }

  /**
   * Created on first use; getInstance is synchronized so every thread shares the one instance.
   */
  private static ClientConfig instance;

  /**
   * The backend's root URL, without a trailing slash
   */
  public String rootUrl = BuildConfig.ZENBEREL_ROOT_URL;

  /**
   * Whether the app runs on a kiosk, where idle screens close by themselves
   */
  public boolean kiosk = false;

  public static synchronized ClientConfig getInstance() {
    if (instance == null) {
      instance = new ClientConfig();
    }
    return instance;
  }

  public boolean isKiosk() {
    return kiosk;
  }
}
