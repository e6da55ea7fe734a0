/*
 * Keeps one process-wide holder that lazily creates and caches location providers: an empty
 * default, a context-based one, a GPS one, plus a current provider chosen by the caller and an
 * optional override. Lookups fall back along a chain, from override to current provider to the
 * empty default. switchProvider installs a new current provider, makes sure the GPS provider
 * exists, lets the new provider filter itself, and then starts LocationLoader. The stored context
 * comes from the first getInstance call that passes a non-null context, and every provider is
 * built with whatever context is stored at that moment.
 */
package com.mob.tools.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** 接口单例， 起到缓存的功效 */
public class LocationManagerHolder {

	/**
	 * Created on the first getDefaultProvider call and reused after that; getProvider,
	 * getGpsOrDefaultProvider and getOverrideProvider all end here when nothing else is set.
	 */
	private volatile LocationProvider defaultProvider;
	private volatile LocationProvider contextProvider;
	private volatile LocationProvider gpsProvider;
	/**
	 * Null until switchProvider is called with a provider; while null, getProvider returns the
	 * empty default.
	 */
	private volatile LocationProvider provider;//当前欲使用的接口
	/**
	 * Checked first by getOverrideProvider; setting it back to null brings back the fallback
	 * through getProvider.
	 */
	private volatile LocationProvider overrideProvider;
	/**
	 * Application context, stored at most once; providers created before it is set get null.
	 */
	private volatile Context context;


	//单例模式
	private static LocationManagerHolder instance = new LocationManagerHolder();

	/**
	 * Only the first non-null context is kept, as its application context, so the singleton does
	 * not hold a shorter-lived context; later calls return the same instance and never replace it.
	 */
	public static LocationManagerHolder getInstance(Context context) {
		if (instance.context == null && context != null) {
			instance.context = context.getApplicationContext();
		}

		return instance;
	}

	/**
	 * Never returns null: with no provider switched in, the empty default is created if needed and
	 * returned.
	 */
	public LocationProvider getProvider(){
		if(provider == null){
			return getDefaultProvider();
		}
		return provider;
	}

	/**
	 * A null provider is accepted and makes getProvider fall back to the default. Creating the GPS
	 * provider here means getGpsOrDefaultProvider returns it from now on. The returned latch comes
	 * from LocationLoader.load, so callers can wait on it.
	 */
	public CountDownLatch switchProvider(LocationProvider provider) {
		this.provider = provider;
		getGpsProvider(); // 若无则会自动创建
		if(provider != null){
			provider.globalFiltrate();
		}
		return LocationLoader.getInstance(context).load();
	}

	/**
	 * Unlike getGpsProvider, this never creates the GPS provider; until getGpsProvider or
	 * switchProvider has run, the empty default is returned.
	 */
	public LocationProvider getGpsOrDefaultProvider() {
		if (gpsProvider == null) {
			return getDefaultProvider();
		}

		return gpsProvider;
	}

	/**
	 * The result is true in every case; passing null clears the override.
	 */
	public boolean setOverrideProvider(LocationProvider provider) {
		overrideProvider = provider;
		return true;
	}

	/**
	 * If getInstance never received a context, the provider is built with a null context.
	 */
	public LocationProvider getDefaultProvider() {
		if (defaultProvider == null) {
			defaultProvider = new EmptyLocationProvider(context);
		}

		return defaultProvider;
	}

	public LocationProvider getContextProvider() {
		if (contextProvider == null) {
			contextProvider = new ContextLocationProvider(context);
		}

		return contextProvider;
	}

	/**
	 * Once created, the provider keeps the context it was built with, even if a context is stored
	 * later.
	 */
	public LocationProvider getGpsProvider() {
		if (gpsProvider == null) {
			gpsProvider = new GpsLocationProvider(context);
		}

		return gpsProvider;
	}

	/**
	 * Resolution order: override, then current provider, then the empty default, so the result is
	 * never null.
	 */
	public LocationProvider getOverrideProvider() {
		if(overrideProvider == null){
			return getProvider();
		}
		return overrideProvider;
	}

	// 空实现：所有查询均返回空值，定位请求立即以空消息回调
	public static class EmptyLocationProvider extends ContextLocationProvider{

		/**
		 * The context, possibly null, goes straight to the parent constructor.
		 */
		public EmptyLocationProvider(Context context) {
			super(context);
		}

		@Override
		public boolean isLocationServiceAvailable() {
			return false;
		}

		@Override
		public void requestLocation(Handler.Callback locationUpdateCallback) {
			// A null callback is ignored; otherwise the callback runs at once on the calling
			// thread, before requestLocation returns, with an empty Message from the shared pool.
			if (locationUpdateCallback != null) {
				locationUpdateCallback.handleMessage(Message.obtain());
			}
		}

		@Override
		public Location getLocation(int radius, int retry, boolean coord) {
			return null;
		}

		@Override
		public String getLocDescribe(boolean withDetailDesc) {
			return null;
		}

		/**
		 * Both permission checks report false, so callers that gate on permissions see none
		 * granted.
		 */
		@Override
		public boolean hasGpsPermissions() {
			return false;
		}

		@Override
		public boolean hasCellPermissions() {
			return false;
		}

		@Override
		public String[] getCellInfoArray() {
			return null;
		}

		@Override
		public String getCarrierName() {
			return null;
		}

		/**
		 * Integer device and network values use -1 instead of 0, so callers can tell them apart
		 * from a reported zero.
		 */
		@Override
		public int getSignalStrength() {
			return -1;
		}

		@Override
		public int getCellId() {
			return -1;
		}

		@Override
		public int getLac() {
			return -1;
		}

		@Override
		public int getMcc() {
			return -1;
		}

		@Override
		public int getMnc() {
			return -1;
		}

		@Override
		public int getNetworkTypeCode() {
			return -1;
		}

		@Override
		public int getPhoneType() {
			return -1;
		}

		@Override
		public int getSimState() {
			return -1;
		}

		@Override
		public ArrayList<HashMap<String, Object>> getNeighboringCells() {
			return null;
		}

		@Override
		public HashMap<String, Object> getCurrentWifi() {
			return null;
		}

		@Override
		public ArrayList<HashMap<String, Object>> getWifiScanResults() {
			return null;
		}

		@Override
		public boolean isCellInfoAvailable() {
			return false;
		}

		@Override
		public HashMap<String, Object> getCellInfoMap() {
			return null;
		}

		@Override
		public ArrayList<ArrayList<String>> getCellRecords() {
			return null;
		}

		@Override
		public int getBatteryLevel() {
			return -1;
		}

		@Override
		public int getBatteryStatus() {
			return -1;
		}

		@Override
		public HashMap<String, HashMap<String, Long>> getTrafficStatsByApp() {
			return null;
		}

		/**
		 * False for any permission string, including null.
		 */
		@Override
		public boolean hasPermission(String permission) {
			return false;
		}

		@Override
		public HashMap<String, Object> getGpsInfo() {
			return null;
		}

		@Override
		public ArrayList<HashMap<String, Object>> getInstalledApps() {
			return null;
		}

		@Override
		public String getDeviceModel() {
			return null;
		}

		@Override
		public String getManufacturer() {
			return null;
		}

		@Override
		public String getBrand() {
			return null;
		}

		@Override
		public String getOsVersion() {
			return null;
		}

		@Override
		public String getSdkVersion() {
			return null;
		}

		@Override
		public String getScreenSize() {
			return null;
		}

		@Override
		public String getTimeZone() {
			return null;
		}

		@Override
		public String getCpuAbi() {
			return null;
		}

		@Override
		public String getKernelVersion() {
			return null;
		}

		@Override
		public String getBootTime() {
			return null;
		}

		@Override
		public HashMap<String, Long> getTrafficStats() {
			return null;
		}

		@Override
		public int getScreenBrightness() {
			return -1;
		}

		@Override
		public String getCountryStr() {
			return null;
		}

		@Override
		public String getNatStr() {
			return null;
		}

		@Override
		public String getNetWorkType() {
			return null;
		}

		@Override
		public boolean isDebuggable() {
			return false;
		}

		@Override
		public int getLocationMode() {
			return -1;
		}

		@Override
		public ArrayList<HashMap<String, String>> getBluetoothDevices() {
			return null;
		}

		@Override
		public HashMap<String, Object> getDeviceInfoMap() {
			return null;
		}

		@Override
		public HashMap<String, String> getBuildProperties() {
			return null;
		}

		@Override
		public String getCarrierCode() {
			return null;
		}

		@Override
		public HashMap<String, Object> getNetworkInfoMap() {
			return null;
		}

		@Override
		public HashMap<String, Object> getBatteryInfo() {
			return null;
		}

		@Override
		public String getSimSerial() {
			return null;
		}

		@Override
		public ArrayList<HashMap<String, String>> getSensorList() {
			return null;
		}

		@Override
		public ArrayList<HashMap<String, String>> getNetworkInterfaces() {
			return null;
		}

		@Override
		public String getWifiSsid() {
			return null;
		}

		@Override
		public String getWifiBssid() {
			return null;
		}

		@Override
		public String getGatewayAddress() {
			return null;
		}

		/**
		 * The key is ignored; every property lookup returns null.
		 */
		@Override
		public String getSystemProperty(String key) {
			return null;
		}

		@Override
		public String getNetWorkParams(boolean mobileData) {
			return null;
		}

		@Override
		public String getLocaleStr() {
			return null;
		}

		@Override
		public String getLanguageStr() {
			return null;
		}

		@Override
		public HashMap<String, Object> getLocationInfoMap() {
			return null;
		}

		@Override
		public ArrayList<HashMap<String, Object>> getRunningServices() {
			return null;
		}

		@Override
		public boolean isEmulator() {
			return false;
		}

		/**
		 * No lookup is done; every host resolves to null.
		 */
		@Override
		public String resolveHost(String host) {
			return null;
		}

		/**
		 * The fromCache flag makes no difference; the result is null either way.
		 */
		@Override
		public String getMacAddress(boolean fromCache) {
			return null;
		}

		@Override
		public boolean isGpsEnabled() {
			return false;
		}

		@Override
		public String getBssid(boolean fromCache) {
			return null;
		}

		/**
		 * Null for every key, not an empty list, so callers must check before iterating.
		 */
		@Override
		public List<String> getRequestParams(String key) {
			return null;
		}

		@Override
		public boolean isNetworkLocationEnabled() {
			return false;
		}

		@Override
		public boolean isWifiEnabled() {
			return false;
		}

		@Override
		public boolean isPackageInstalled(String packageName) {
			return false;
		}

		/**
		 * rescan has no effect; no scan is started and the result is null.
		 */
		@Override
		public ArrayList<HashMap<String, String>> getWifiList(boolean rescan) {
			return null;
		}

		@Override
		public boolean isWifiConnected() {
			return false;
		}

		@Override
		public boolean isMobileDataEnabled() {
			return false;
		}

		@Override
		public boolean isRoaming() {
			return false;
		}

		@Override
		public boolean isAirplaneModeOn() {
			return false;
		}

		@Override
		public boolean isVpnConnected() {
			return false;
		}

		@Override
		public boolean isProxySet() {
			return false;
		}

		@Override
		public String getIpAddress() {
			return null;
		}

		@Override
		public String getDeviceName() {
			return null;
		}

		@Override
		public String getUserAgent() {
			return null;
		}

		@Override
		public String getHostName() {
			return null;
		}

		@Override
		public String[] getDnsServers() {
			return null;
		}

		@Override
		public String getSerialNumber() {
			return null;
		}

		@Override
		public String getAndroidVersionName() {
			return null;
		}

		@Override
		public String getRomVersion() {
			return null;
		}

		@Override
		public String getFingerprint() {
			return null;
		}

		@Override
		public String getDisplayInfo() {
			return null;
		}

		@Override
		public String getCellOperator() {
			return null;
		}

		/**
		 * The last query in this provider, and like the others it returns no value.
		 */
		@Override
		public String getLastLocationTime() {
			return null;
		}
	}
}
