/*
 * Runs the login form for both user types, checking credentials against the server when a network
 * is available and against locally saved credentials otherwise. The user type comes from the
 * fragment arguments in onCreateView and then steers every later step. submitLogin fills the
 * username and password fields, posts them, and on an "ok" reply stores a salted PBKDF2 hash of
 * the password in the "login_pref" preferences. verifyOfflineLogin later checks input against that
 * hash. Either path ends in handleLoginStatus, which opens the admin or driver screen only for
 * status 200.
 */
package com.weldazo.avis.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.AdminActivity;
import com.weldazo.avis.Avis;
import com.weldazo.avis.ERAActivity;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.Response;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoColumns;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoCursor;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;
import com.weldazo.avis.util.AppHelper;
import com.weldazo.avis.util.AppUtils;
import com.weldazo.avis.util.GcmIdProvider;
import com.weldazo.avis.util.LoginPrefs;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginFormFragment extends Fragment implements
		View.OnClickListener {

	public static final String TAG = LoginFormFragment.class.getSimpleName();

	View rootView = null;
	EditText usernameField = null, passwordField = null;
	String username = null, password = null;

	int userType;

	/**
	 * Runs PBKDF2 with HMAC-SHA1 over the password, 10000 iterations and a 256-bit output, so the
	 * result is always 32 bytes. A missing algorithm is rethrown as an unchecked exception, so
	 * callers need no checked handling.
	 */
	private static byte[] derivePasswordHash(String password, byte[] salt) {
		try {
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(spec).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Uses a fresh random 16-byte salt for each call, so hashing the same password twice gives
	 * different strings. The format is "salt:hash" in unwrapped Base64, for example 24 characters,
	 * a colon, then 44 characters, 69 in all, which matchesPassword splits back apart.
	 */
	private static String hashPassword(String password) {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":"
				+ Base64.encodeToString(derivePasswordHash(password, salt), Base64.NO_WRAP);
	}

	/**
	 * Verifies input against a value made by hashPassword. It re-derives the hash with the stored
	 * salt and compares the two byte arrays. It returns false for null on either side or for
	 * undecodable Base64.
	 */
	private static boolean matchesPassword(String stored, String password) {
		if (stored == null || password == null) {
			return false;
		}
		// The split happens at the first colon. Standard Base64 has no colon, so the salt part
		// never contains one.
		int sep = stored.indexOf(':');
		if (sep < 0) {
			// value saved by an earlier version
			return stored.equals(password);
		}
		try {
			byte[] salt = Base64.decode(stored.substring(0, sep), Base64.NO_WRAP);
			byte[] expected = Base64.decode(stored.substring(sep + 1), Base64.NO_WRAP);
			return MessageDigest.isEqual(expected, derivePasswordHash(password, salt));
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/**
	 * Acts only on status 200; any other value is ignored without feedback. Type 2 opens
	 * AdminActivity and every other type opens ERAActivity.
	 */
	final void handleLoginStatus(int loginStatus) {
		switch (loginStatus) {
		case 200:
			if (userType == 2) {
				startActivity(new Intent(getActivity(), AdminActivity.class));
			} else {
				startActivity(new Intent(getActivity(), ERAActivity.class));
			}
			// Closing the host activity keeps the back button from returning to the login screen.
			getActivity().finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Does nothing when the fragment is detached. It compares the fields set by submitLogin
	 * (this.username, this.password) against stored credentials, while the same-named locals hold
	 * the stored values.
	 */
	final void verifyOfflineLogin() {
		if (isAdded()) {
			// If no network, verify against saved username password
			String username = LoginPrefs
					.getUsername(getActivity());
			Context context = getActivity();
			String password = null;
			if (context != null) {
				password = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE)
						.getString("login_password", null);
			}

			// Admins are checked against the admin_login_* keys. Drivers are checked against the
			// LoginPrefs username and the "login_password" hash. A mismatch or no stored
			// credentials shows the generic error toast.
			if (userType == 2) {
				String LoggedUsername = null;
				String LoggedPassword = null;
				if (context != null) {
					SharedPreferences prefs = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
					LoggedUsername = prefs.getString("admin_login_username", null);
					LoggedPassword = prefs.getString("admin_login_password", null);
				}

				if (LoggedUsername != null
						&& LoggedPassword != null && this.username.equals(LoggedUsername)
						&& matchesPassword(LoggedPassword, this.password)) {
					handleLoginStatus(200);
				} else {
					Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
					
				}
			} else {
				// Driver
				if (username != null && password != null && this.username.equals(username)
						&& matchesPassword(password, this.password)) {
					handleLoginStatus(200);
				} else {
					Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

				}
			}
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		if (getActivity() == null) {
			return;
		}
		com.avast.android.dialogs.fragment.SimpleDialogFragment.SimpleDialogBuilder dialog = com.avast.android.dialogs.fragment.SimpleDialogFragment.createBuilder(getActivity(), getActivity()
						.getSupportFragmentManager());
	
		dialog.setTitle(R.string.warning_app);
		dialog.setPositiveButtonText(R.string.ok);
		dialog.setRequestCode(82);
	
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and cached, so field setup and the type-specific branch below
		// run only on the first call.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.login_fragment_2, container, false);

			usernameField = (EditText) rootView
					.findViewById(R.id.username_field);

			passwordField = (EditText) rootView
					.findViewById(R.id.password_field);

			// The password field takes numbers only and is masked.
			passwordField.setInputType(InputType.TYPE_CLASS_NUMBER);
			passwordField.setTransformationMethod(PasswordTransformationMethod
					.getInstance());

			rootView.findViewById(R.id.login_button).setOnClickListener(this);

			usernameField.invalidate();
			passwordField.invalidate();
			
			TextView textView = (TextView) rootView
					.findViewById(R.id.username_field_driver);

			// The type is read here, so it is unset until the view is created. It stays -1 when
			// the argument key is absent.
			Bundle extras = getArguments();
			userType = extras.getInt(
					"login_type_extra", -1);

			// Admins type a username. Drivers see the vehicle number from the first device info
			// row instead, because submitLogin replaces the username with that number.
			if (userType == 2) {

				textView.setVisibility(View.GONE);

				usernameField.setVisibility(View.VISIBLE);

				// focus the field and show the soft keyboard
				usernameField.requestFocus();
				((InputMethodManager) usernameField.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(usernameField, 0);

			} else {
				DeviceInfoCursor dc = new DeviceInfoCursor(getActivity().getContentResolver().query(DeviceInfoColumns.CONTENT_URI, null, null, null, null));
				if (dc.moveToFirst()) {
					textView.setText("Your Vehicle No. is "+dc.getVehicleNumber());
				}
				
				textView.setVisibility(View.VISIBLE);

				usernameField.setVisibility(View.GONE);

				// The cursor is closed as soon as the vehicle number is read, before focusing the
				// password field.
				if(!dc.isClosed()) dc.close();
				passwordField.requestFocus();
				((InputMethodManager) passwordField.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.showSoftInput(passwordField, 0);

			}

		}
		else {
			//Do not re-apply or create layout

			ViewGroup parent = (ViewGroup) rootView.getParent();
			// A view can have only one parent, so the cached view is detached before it is
			// returned for reattachment.
			if (parent != null)
				parent.removeView(rootView);
		}
		
		return rootView;

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		// The inner catch shows an error toast only while the fragment is attached. The outer
		// catch drops any other exception thrown while handling the click.
		try {
		switch (v.getId()) {
		case R.id.login_button:
			try {
				
				submitLogin();
			} catch (Exception e) {
				if (isAdded()) {
					
					Toast.makeText(getActivity(),
							R.string.something_went_wrong,
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		}

		} catch(Exception e) {}
	}

	public final void submitLogin() {

		AppUtils.hideKeyboard(usernameField);
		AppUtils.hideKeyboard(passwordField);

		// These fields keep the submitted values for verifyOfflineLogin and for the credentials
		// saved after a successful response.
		username = usernameField.getText().toString();

		password = passwordField.getText().toString();

		RequestParams params = new RequestParams();
		if (userType == 2) {
			params.put("user",
					username);
		} else {
			// Driver
			DeviceInfoCursor dc = new DeviceInfoSelection().query(getActivity().getContentResolver());
			// For drivers, the username becomes the first device row's vehicle number, both in the
			// request and in the saved credentials. With no device row, the form is left through
			// back navigation and nothing is sent.
			if(dc.getCount() > 0) {
				dc.moveToFirst();
				username = dc.getVehicleNumber();
				params.put("user", dc.getVehicleNumber());
			} else {
				((LoginActivity) getActivity()).onBackPressed();
				dc.close();
				return;
			}
			dc.close();
		}
		params.put("pwd", password);
		params.put("type", userType);
		params.put("IMEI", ((Avis) getActivity().getApplication())
				.getImei());
		params.put("GCMID", GcmIdProvider.getGcmId(getActivity()));

		params.toString();

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Referer", "http://portal-referer.example");

		String url = "https://portal-api.example/app/mobile/login/";

		// Without a connection the offline check runs immediately. With one, every failure
		// callback below also falls back to it.
		if (AppHelper.isNetworkConnected(getActivity())) {
			client.post(url,
					params, new JsonHttpResponseHandler() {
						@Override
						public void onFailure(int statusCode,
								Header[] headers, String errResponse,
								Throwable e) {
							// All three failure callbacks do the same thing: log the error, then
							// try the offline credentials.
							super.onFailure(statusCode, headers,
									errResponse, e);
							e.printStackTrace();
							verifyOfflineLogin();
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers, Throwable e,
								JSONArray errResponse) {
							super.onFailure(statusCode, headers, e,
									errResponse);
							e.printStackTrace();
							verifyOfflineLogin();
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers, Throwable e,
								JSONObject errResponse) {
							super.onFailure(statusCode, headers, e,
									errResponse);
							e.printStackTrace();
							verifyOfflineLogin();
						}

						@Override
						public void onSuccess(int statusCode,
								Header[] headers, JSONArray response) {
							super.onSuccess(statusCode, headers,
									response);
							response.toString();
							// Here the HTTP status code decides navigation, so a 200 reply whose
							// body is an array logs the user in.
							handleLoginStatus(statusCode);
						}

						@Override
						public void onSuccess(int statusCode,
								Header[] headers, JSONObject response) {
							super.onSuccess(statusCode, headers,
									response);

							// Both the toast and getString need an attached fragment. The parsed
							// reply's message decides success, and its status field, not the HTTP
							// code, is passed to handleLoginStatus.
							if (LoginFormFragment.this.isAdded()) {
								response.toString();
								Gson gson = new Gson();
								Response responseObj = gson.fromJson(response.toString(),
										Response.class);
								String loginErrorString = null;
								if (userType == 2) {

									loginErrorString = getString(R.string.login_failed_admin);
								} else {

									loginErrorString = getString(R.string.login_failed_driver);
								}
								if (responseObj.getMessage()
										.equalsIgnoreCase("ok")) {
									// Only types 1 and 2 save credentials. The password is saved
									// as a salted hash, and commit writes synchronously before the
									// screen changes.
									if (userType == 2) {
										Context context = LoginFormFragment.this.getActivity();
										if (context != null) {
											SharedPreferences.Editor editor = context
													.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
											editor.putString("admin_login_username", username);
											editor.putString("admin_login_password", hashPassword(password));
											editor.commit();
										}
									} else if (userType == 1) {
										Context context = LoginFormFragment.this.getActivity();
										if (context != null) {
											SharedPreferences.Editor editor = context
													.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
											editor.putString("login_username", username);
											editor.putString("login_password", hashPassword(password));
											editor.commit();
										}
									}

									handleLoginStatus(responseObj
											.getStatus());
								} else {
									if (LoginFormFragment.this.isAdded()) {
										Toast.makeText(LoginFormFragment.this.getActivity(), (loginErrorString), Toast.LENGTH_SHORT).show();
									}
									// Both fields are cleared after a rejected login, even though
									// the driver username field is hidden.
									usernameField.setText("");
									passwordField.setText("");		
								}
							}
						}

						@Override
						public void onFinish() {

							// The loading indicator is shown in onStart and hidden here. Both
							// calls are skipped when the fragment is detached.
							if (LoginFormFragment.this.isAdded()) {
								((LoginActivity) LoginFormFragment.this.getActivity())
										.hideLoading();
							}
						}

						@Override
						public void onStart() {
							if (LoginFormFragment.this.isAdded()) {
								((LoginActivity) LoginFormFragment.this.getActivity())
										.showLoading();
							}
						}
					});
		} else {
			verifyOfflineLogin();
		}

	}
	
	
}
