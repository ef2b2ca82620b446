/*
 * Receives the profile call's result for the profile screen and moves the screen work onto the
 * main thread. A failure posts an error task. A success stores the profile data and posts a task
 * that shows it. A wallet value in the body is saved to the session and handed, with the response,
 * to a further task.
 */
package profile;

import com.clubmaster009.app.model.ProfileResponse;
import com.clubmaster009.app.ui.profile.ProfileActivity;

import app.dispatch.TaskRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileCallback implements Callback {
    public final ProfileActivity activity;

    public ProfileCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        ProfileActivity profileActivity = this.activity;
        // Nothing is posted once the activity is finishing or destroyed, since its views are no
        // longer in use.
        if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
            return;
        }
        profileActivity.runOnUiThread(new ProfileUpdateTask(this, 1));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        ProfileActivity profileActivity = this.activity;
        if (profileActivity.isFinishing() || profileActivity.isDestroyed() || !response.isSuccessful() || response.body() == null) {
            return;
        }
        // The stored data is replaced even with null, but the display task is posted only for
        // non-null data, because that task reads its fields directly.
        profileActivity.profileData = ((ProfileResponse) response.body()).profileData;
        if (profileActivity.profileData != null) {
            profileActivity.runOnUiThread(new ProfileUpdateTask(this, 0));
        }
        // The wallet is handled apart from the profile data, so a body with only a wallet still
        // updates the session.
        if (((ProfileResponse) response.body()).wallet != null) {
            profileActivity.session.saveWallet(((ProfileResponse) response.body()).wallet);
            profileActivity.runOnUiThread(new TaskRunnable(this, 14, response));
        }
    }
}
