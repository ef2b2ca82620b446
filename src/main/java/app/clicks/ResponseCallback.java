/*
 * Keeps per-holder animation records, tracks item positions with full-span entries, scans child
 * views against parent bounds, and forwards or handles network callbacks, depending on which
 * constructor built the instance. The int constructor makes a holder store (kind 0) or an empty
 * position tracker (kind 1). The BetResponseCallback constructor makes a bounds scanner. The
 * three-argument constructor makes a network callback whose kind picks the branch in onResponse
 * and onFailure. Each method casts target and payload to the types its group expects, so calling a
 * method from another group fails with a ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem;
import androidx.recyclerview.widget.ViewBoundsCheck;
import androidx.recyclerview.widget.ViewInfoStore;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.BetResponse;
import com.clubmaster009.app.model.DelhiResultResponse;
import com.clubmaster009.app.model.MumbaiResultResponse;
import com.clubmaster009.app.model.PassportPhotoResponse;
import com.clubmaster009.app.ui.home.HomeActivity;
import com.clubmaster009.app.ui.pending.PassportPhotoActivity;
import com.clubmaster009.app.ui.result.DelhiResultActivity;
import com.clubmaster009.app.ui.result.MumbaiResultActivity;
import com.clubmaster009.app.ui.wallet.AddFundActivity;
import com.clubmaster009.app.ui.wallet.AddFundQrActivity;
import com.clubmaster009.app.ui.wallet.AddFundScreenshotActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import result.DelhiResultAdapter;
import result.MumbaiResultAdapter;
import app.login.BetResponseCallback;
import app.ui.home.CallTrackingFragment;
import app.ui.home.HomeFragment;
import base.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The kind chosen at construction decides which group of members below an instance serves.
public final class ResponseCallback implements Callback {

    /**
     * Meaning depends on the constructor. Holder records use a keyed store in target and a holder
     * list in payload. Position tracking uses an int array in target and an item list in payload.
     * View scans use a BetResponseCallback in target and a ViewBoundsCheck.BoundFlags in payload.
     * Network callbacks keep a screen or fragment in payload.
     */
    public Object payload;
    public Object target;
    /**
     * Holder-store and tracker instances use 0 and 1; bounds scanners use 2; network callbacks use
     * 0 to 8, with any other value taking the default branch.
     */
    public final int kind;

    /**
     * With kind 1 both fields stay null, which the position methods read as an empty tracker;
     * ensureCapacity allocates the array on first use.
     */
    public ResponseCallback(int kind) {
        this.kind = kind;
        // Any kind other than 1 gets an empty holder map in target and an empty id-to-holder array
        // in payload.
        if (kind != 1) {
            target = new SimpleArrayMap();
            payload = new LongSparseArray();
        }
    }

    /**
     * Gets or creates the holder's record, taking a fresh one from the pool if none exists, then
     * sets bit 1. Earlier pre or post info is kept.
     */
    public void markAppeared(RecyclerView.ViewHolder holder) {
        ViewInfoStore.InfoRecord record = (ViewInfoStore.InfoRecord) ((SimpleArrayMap) this.target).getOrDefault(holder, null);
        if (record == null) {
            record = ViewInfoStore.InfoRecord.obtain();
            ((SimpleArrayMap) this.target).put(holder, record);
        }

        // OR-ing keeps bits 4 and 8, so a record can carry the appeared mark and both infos at
        // once.
        record.flags = 1 | record.flags;
    }

    /**
     * Stores info in record.postInfo and sets bit 8. popInfo(holder, 8) returns it.
     */
    public void addPostInfo(RecyclerView.ViewHolder holder, ItemHolderInfo info) {
        // Same get-or-create step as markAppeared, so the first call for a holder adds its map
        // entry.
        ViewInfoStore.InfoRecord record = (ViewInfoStore.InfoRecord) ((SimpleArrayMap) this.target).getOrDefault(holder, null);
        if (record == null) {
            record = ViewInfoStore.InfoRecord.obtain();
            ((SimpleArrayMap) this.target).put(holder, record);
        }

        record.postInfo = info;
        record.flags = 8 | record.flags;

    }

    /**
     * Stores info in record.preInfo and sets bit 4. popInfo(holder, 4) returns it.
     */
    public void addPreInfo(RecyclerView.ViewHolder holder, ItemHolderInfo info) {
        ViewInfoStore.InfoRecord record = (ViewInfoStore.InfoRecord) ((SimpleArrayMap) this.target).getOrDefault(holder, null);
        if (record == null) {
            record = ViewInfoStore.InfoRecord.obtain();
            ((SimpleArrayMap) this.target).put(holder, record);
        }

        record.preInfo = info;
        record.flags = 4 | record.flags;

    }

    /**
     * Kind 0 empties both holder collections. Any other kind resets every tracked position to -1
     * and drops the full-span list; the array itself is kept and reused.
     */
    public void clear() {
        switch (this.kind) {
            case 0:
                ((SimpleArrayMap) this.target).clear();
                ((LongSparseArray) this.payload).clear();
                return;
            default:
                int[] positions = ((int[]) this.target);
                if (positions != null) {
                    Arrays.fill(positions, -1);
                }

                // Dropping the list means consumeHiddenPosition and the shift methods skip
                // full-span handling until a new list is assigned.
                this.payload = null;
                return;
        }
    }

    // -1 marks a position without an assigned value
    public void ensureCapacity(int position) {

        if (((int[]) this.target) == null) {
            // A first request for position 3 gives max(3, 10) + 1 = 11 slots, so indexes 0 to 10
            // are usable without another resize.
            this.target = new int[Math.max(position, 10) + 1];
            Arrays.fill(((int[]) this.target), -1);
        } else if (position >= ((int[]) this.target).length) {
            int[] old = ((int[]) this.target);
            int newLength;
            // Doubles the old length until it passes position: with 11 slots and position 30, the
            // length goes 11, 22, 44 and stops at 44.
            for (newLength = ((int[]) this.target).length; newLength <= position; newLength *= 2) {

            }

            this.target = new int[newLength];
            System.arraycopy(old, 0, ((int[]) this.target), 0, old.length);
            // Only the new tail is set to -1; copied values keep their indexes.
            Arrays.fill(((int[]) this.target), (old.length), (((int[]) this.target).length), -1);
        }

    }

    /**
     * Walks children from index from toward to, with to excluded, in either direction. It returns
     * the first child whose bounds match preferredFlags; if none matches, it returns the last
     * child scanned that matched acceptableFlags, or null. A flag value of 0 skips that test.
     */
    public View findTargetView(int from, int to, int preferredFlags, int acceptableFlags) {
        // Parent bounds depend on the kind of the wrapped callback: kind 0 uses getPaddingLeft() and
        // mWidth - getPaddingRight(), any other kind uses getPaddingTop() and
        // mHeight - getPaddingBottom().
        int parentStart = (((BetResponseCallback) this.target).kind) == 0 ? ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingLeft())) : ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingTop()));
        int parentEnd = (((BetResponseCallback) this.target).kind) == 0 ? ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).mWidth) - (((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingRight())) : ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).mHeight) - (((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingBottom()));
        // With from 5 and to 0 the step is -1, so children 5, 4, 3, 2 and 1 are checked and child
        // 0 is not.
        int step = to > from ? ((1)) : ((-1));
        View acceptable = null;
        for (; from != to; from += step) {
            View child = ((BetResponseCallback) this.target).kind == 0 ? ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getChildAt(from))) : ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getChildAt(from)));
            int childStart = ((BetResponseCallback) this.target).getChildStart(child);
            int childEnd = ((BetResponseCallback) this.target).getChildEnd(child);
            // The same flags instance is overwritten on every child and every call, so results must
            // be read before the next scan.
            ViewBoundsCheck.BoundFlags flags = (ViewBoundsCheck.BoundFlags) this.payload;
            flags.b = parentStart;
            flags.c = parentEnd;
            flags.d = childStart;
            flags.e = childEnd;
            if (preferredFlags != 0) {
                (((ViewBoundsCheck.BoundFlags) this.payload)).a = preferredFlags;
                if ((((ViewBoundsCheck.BoundFlags) this.payload).boundsMatch())) {
                    return child;
                }
            }

            // Runs even when the preferred test failed for this child, and later matches overwrite
            // earlier ones, so the scan direction decides which acceptable child wins.
            if (acceptableFlags != 0) {
                (((ViewBoundsCheck.BoundFlags) this.payload)).a = acceptableFlags;
                if ((((ViewBoundsCheck.BoundFlags) this.payload).boundsMatch())) {
                    acceptable = child;
                }
            }

        }

        return acceptable;
    }

    /**
     * Clears the tracked values starting at position and returns the first index past the cleared
     * range, or -1 when position lies outside the array. A full-span entry exactly at position is
     * dropped first. The first remaining entry at or after position is then removed and caps the
     * range. Example: length 20, position 5, entries at 8 and 12 in that order: the entry at 8 is
     * removed, indexes 5 to 8 become -1, and 9 is returned.
     */
    public int consumeHiddenPosition(int position) {
        if (((int[]) this.target) == null) {
            return -1;
        } else if (position >= ((int[]) this.target).length) {
            return -1;
        } else {
            int nextPosition = -1;
            if (((List) this.payload) != null) {
                FullSpanItem match = null;
                if (((List) this.payload) != null) {
                    // Searches from the end, so when several entries share the position only the
                    // last one is removed here.
                    for (int index = ((List) this.payload).size() - 1; index >= 0; --index) {
                        FullSpanItem item = (FullSpanItem) (((List) this.payload).get(index));
                        if (item.mPosition == position) {
                            match = item;
                            break;
                        }
                    }
                }

                if (match != null) {
                    ((List) this.payload).remove(match);
                }

                // Takes the first entry in list order whose position is at least the given one.
                // This follows position order only if the list is kept sorted.
                final int size = ((List) this.payload).size();
                int found = 0;
                while (true) {
                    if (found >= size) {
                        found = -1;
                        break;
                    }

                    boolean flag = (((FullSpanItem) (((List) this.payload).get(found))).mPosition >= position);
                    if (!flag) {
                        ++found;
                    } else {
                        break;
                    }
                }

                if (found != -1) {
                    FullSpanItem next = (FullSpanItem) (((List) this.payload).get(found));
                    ((List) this.payload).remove(found);
                    nextPosition = next.mPosition;
                }
            }

            // With no later entry, everything from position to the end is cleared and the full
            // array length is returned.
            if (nextPosition == -1) {
                Arrays.fill(((int[]) this.target), position, ((int[]) this.target).length, -1);
                return ((int[]) this.target).length;
            } else {
                // The range includes the next entry's own index, and min() keeps it inside the
                // array when that entry lies beyond the tracked length.
                nextPosition += 1;
                int end = Math.min(nextPosition, ((int[]) this.target).length);
                Arrays.fill((int[]) this.target, position, end, -1);
                return end;
            }
        }
    }

    /**
     * Fills the shared flags with the padded parent bounds and this view's bounds, then tests them
     * against the fixed flag set 24579. Like findTargetView, it overwrites the flags left by any
     * earlier scan.
     */
    public boolean isViewInBounds(View view) {
        ViewBoundsCheck.BoundFlags flags = ((ViewBoundsCheck.BoundFlags) this.payload);
        int parentStart = ((BetResponseCallback) this.target).kind == 0 ? ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingLeft())) : ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingTop()));
        int parentEnd = ((BetResponseCallback) this.target).kind == 0 ? ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).mWidth) - (((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingRight())) : ((((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).mHeight) - (((RecyclerView.LayoutManager) (((BetResponseCallback) this.target).owner)).getPaddingBottom()));
        int childStart = ((BetResponseCallback) this.target).getChildStart(view);
        int childEnd = ((BetResponseCallback) this.target).getChildEnd(view);
        flags.b = parentStart;
        flags.c = parentEnd;
        flags.d = childStart;
        flags.e = childEnd;
        (((ViewBoundsCheck.BoundFlags) this.payload)).a = 24579;
        return (((ViewBoundsCheck.BoundFlags) this.payload)).boundsMatch();
    }

    /**
     * Opens count empty slots at position by moving later values up, and moves full-span entries
     * at or after position up by count. Nothing changes when the array is null or position lies
     * past its end.
     */
    public void shiftForInsert(int position, int count) {
        if (((int[]) this.target) != null && position < ((int[]) this.target).length) {
            int end = position + count;
            ensureCapacity(end);
            // Example: length 11, position 2, count 3: indexes 2 to 7 move to 5 to 10, indexes 2
            // to 4 become -1, and the old values at 8 to 10 are lost because the array is only
            // grown to hold index position + count.
            System.arraycopy(((int[]) this.target), position, ((int[]) this.target), end, (((int[]) this.target).length - position) - count);
            Arrays.fill(((int[]) this.target), position, end, -1);
            if (((List) this.payload) != null) {
                for (int index = ((List) this.payload).size() - 1; index >= 0; --index) {
                    FullSpanItem item = ((FullSpanItem) (((List) this.payload).get(index)));
                    int itemPosition = item.mPosition;
                    // Entries before the insert point keep their positions; an entry exactly at
                    // position moves with the inserted block.
                    if (!((itemPosition < position))) {
                        item.mPosition = itemPosition + count;
                    }
                }

            }
        }
    }

    /**
     * Closes count slots at position by moving later values down, drops full-span entries inside
     * the removed range, and moves later entries down by count.
     */
    public void shiftForRemove(final int position, final int count) {
        if (((int[]) this.target) != null && position < ((int[]) this.target).length) {
            int end = position + count;
            ensureCapacity(end);
            // Example: length 11, position 2, count 3: indexes 5 to 10 move to 2 to 7.
            System.arraycopy(((int[]) this.target), end, ((int[]) this.target), position, (((int[]) this.target).length - position) - count);
            // Then indexes 8 to 10, freed by the move, are set to -1.
            Arrays.fill(((int[]) this.target), (((int[]) this.target).length - count), ((int[]) this.target).length, -1);
            if (((List) this.payload) != null) {
                for (int index = ((List) this.payload).size() - 1; index >= 0; --index) {
                    FullSpanItem item = ((FullSpanItem) (((List) this.payload).get(index)));
                    final int itemPosition = item.mPosition;
                    if (!((itemPosition < position))) {
                        // Entries in [position, position + count) belong to removed items and are
                        // deleted, which is safe while iterating because the loop runs backwards.
                        if (itemPosition < end) {
                            ((List) this.payload).remove(index);
                        } else {
                            item.mPosition = itemPosition - count;
                        }
                    }
                }

            }
        }
    }

    /**
     * Takes out and returns the pre info (flag 4) or post info (flag 8) for a holder and clears
     * that bit. It returns null when the holder has no record or the bit is not set. Example: a
     * record with flags 1|4|8 popped with 4 keeps flags 1|8 and stays stored; popping 8 afterwards
     * leaves flags 1, removes the entry and returns the record to the pool.
     */
    public ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
        boolean isPre = (flag == 4);
        int index = ((SimpleArrayMap) this.target).indexOfKey(holder);
        if (index < 0) {
            return null;
        } else {
            ViewInfoStore.InfoRecord record = (ViewInfoStore.InfoRecord) ((SimpleArrayMap) this.target).valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    int mask = ~flag;
                    int remaining = (flags &= mask);
                    record.flags = flags;
                    ItemHolderInfo info;
                    if (isPre) {
                        info = ((record.preInfo));
                    } else {
                        // Any flag other than 4 or 8 reaches here and throws. By then it has
                        // already been cleared from record.flags.
                        if ((flag != 8)) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }

                        info = ((record.postInfo));
                    }

                    // neither PRE nor POST left: recycle the record
                    if ((remaining & 0xc) == 0) {
                        ((SimpleArrayMap) this.target).removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        ViewInfoStore.InfoRecord.sPool.release(record);
                    }

                    return info;
                }
            }

            // Reached when the record is null or the requested bit was never set; the map is left
            // untouched.
            return null;
        }
    }

    /**
     * Clears only the appeared bit. An entry left with flags 0 stays in the map until popInfo or
     * removeViewInfo removes it.
     */
    public void clearAppeared(RecyclerView.ViewHolder holder) {
        ViewInfoStore.InfoRecord record = (ViewInfoStore.InfoRecord) ((SimpleArrayMap) this.target).getOrDefault(holder, null);
        if (record == null) {
        } else {
            record.flags = (~1 & record.flags);
        }
    }

    /**
     * The holder's entry in payload is marked with the shared LongSparseArray.DELETED value rather
     * than removed. mGarbage is set only when the entry actually changes.
     */
    public void removeViewInfo(RecyclerView.ViewHolder holder) {
        // Scans from the last index and stops at the first slot holding this holder, so any
        // earlier slot with the same holder keeps it.
        for (int index = ((LongSparseArray) this.payload).size() - 1; index >= 0; --index) {
            if ((holder == ((LongSparseArray) this.payload).valueAt(index))) {
                LongSparseArray changedHolders = ((LongSparseArray) this.payload);
                Object[] values = changedHolders.mValues;
                if ((values[index]) != (LongSparseArray.DELETED)) {
                    values[index] = LongSparseArray.DELETED;
                    changedHolders.mGarbage = (true);
                }

                break;
            }
        }

        // Drops the holder's record whatever its flags are, resets it and returns it to the shared
        // pool so obtain() can reuse it.
        ViewInfoStore.InfoRecord record = (ViewInfoStore.InfoRecord) ((SimpleArrayMap) this.target).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewInfoStore.InfoRecord.sPool.release(record);
        }
    }

    /**
     * Holds one BoundFlags instance for the life of this scanner; findTargetView and
     * isViewInBounds both write into it.
     */
    public ResponseCallback(BetResponseCallback boundsCallback) {
        this.kind = 2;
        this.target = boundsCallback;
        ViewBoundsCheck.BoundFlags flags = new ViewBoundsCheck.BoundFlags();
        flags.a = 0;
        this.payload = flags;
    }

    /**
     * Used for network callbacks: payload is the screen or fragment to update and target is the
     * wrapped callback, a temporary file or a label, depending on kind.
     */
    public ResponseCallback(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kinds 0, 1, 2 and the default branch forward to the wrapped callback after taking the call
     * off the owner's pending list; kinds 3 to 8 update their screen directly.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                // The call is removed from the pending list before the lifecycle check, so it
                // leaves the list even when the result is dropped for a closing activity.
                final ActivityHost host = (ActivityHost) this.payload;
                host.pendingCalls.remove(call);
                if (host.isFinishing() || host.isDestroyed()) {
                    return;
                }

                ((Callback) this.target).onResponse(call, response);
                return;
            // Fragment kinds forward without a lifecycle check.
            case 1:
                ((HomeFragment) this.payload).pendingCalls.remove(call);
                ((Callback) this.target).onResponse(call, response);
                return;
            case 2:
                ((CallTrackingFragment) this.payload).pendingCalls.remove(call);
                ((Callback) this.target).onResponse(call, response);
                return;
            case 3:
                final PassportPhotoActivity photoActivity = (PassportPhotoActivity) this.payload;
                // The progress view and button are reset before the result is inspected, so the
                // screen leaves its busy state whatever the outcome.
                photoActivity.progressView.setVisibility(View.GONE);
                photoActivity.processButton.setEnabled(true);
                // Success needs a 2xx response, a body, and a status exactly equal to "success";
                // anything else goes to the error branch.
                if (response.isSuccessful() && (((PassportPhotoResponse) response.body()) != null) && "success".equals(((PassportPhotoResponse) response.body()).status)) {
                    String b64 = ((PassportPhotoResponse) response.body()).image;
                    // strip a data-URI prefix if present
                    if (b64 != null && b64.contains(",")) {
                        // Everything after the first comma is kept, so a value like
                        // "data:image/png;base64,AAAA" is decoded as "AAAA".
                        b64 = b64.substring(b64.indexOf(",") + 1);
                    }

                    // Flag 0 is Base64.DEFAULT.
                    byte[] decodedString = Base64.decode(b64, 0);
                    photoActivity.photoBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    photoActivity.photoView.setImageBitmap(photoActivity.photoBitmap);
                    photoActivity.resultContainer.setVisibility(View.VISIBLE);
                } else {
                    String msg = (((PassportPhotoResponse) response.body()) != null) ? ((PassportPhotoResponse) response.body()).message : "Processing failed.";
                    Toast.makeText(photoActivity, msg, Toast.LENGTH_LONG).show();
                    ((File) this.target).delete();
                    return;
                }

                ((File) this.target).delete();
                // The file in target is deleted on success as well as on error.
                return;
            case 4:
                final DelhiResultActivity delhiActivity = (DelhiResultActivity) this.payload;
                // Marked loaded before the body is checked, so an empty or failed response also
                // counts as loaded.
                delhiActivity.loaded = true;
                if (delhiActivity.getSupportActionBar() != null) {
                    // target is joined into the title as text, so a label "X" gives the title "X
                    // Chart".
                    delhiActivity.getSupportActionBar().setTitle(this.target + " Chart");
                }

                // A missing or empty result list gets an empty adapter, which replaces any rows
                // shown earlier, and a toast with the server message or the fallback text.
                if (response.isSuccessful() && ((DelhiResultResponse) response.body()) != null && ((DelhiResultResponse) response.body()).delhiResult != null && !((DelhiResultResponse) response.body()).delhiResult.isEmpty()) {
                    delhiActivity.resultList.setAdapter(new DelhiResultAdapter(((DelhiResultResponse) response.body()).delhiResult));
                } else {
                    delhiActivity.resultList.setAdapter(new DelhiResultAdapter(new ArrayList()));
                    String msg = (((DelhiResultResponse) response.body()) != null && ((DelhiResultResponse) response.body()).message != null) ? ((DelhiResultResponse) response.body()).message : "No Result Declared Yet...";
                    Toast.makeText(delhiActivity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }

                return;
            case 5:
                final MumbaiResultActivity mumbaiActivity = (MumbaiResultActivity) this.payload;
                // Same handling as kind 4, with the Mumbai response and adapter.
                mumbaiActivity.loaded = true;
                if (mumbaiActivity.getSupportActionBar() != null) {
                    mumbaiActivity.getSupportActionBar().setTitle(this.target + " Chart");
                }

                if (response.isSuccessful() && ((MumbaiResultResponse) response.body()) != null && ((MumbaiResultResponse) response.body()).mumbaiResult != null && !((MumbaiResultResponse) response.body()).mumbaiResult.isEmpty()) {
                    mumbaiActivity.resultList.setAdapter(new MumbaiResultAdapter(((MumbaiResultResponse) response.body()).mumbaiResult));
                } else {
                    mumbaiActivity.resultList.setAdapter(new MumbaiResultAdapter(new ArrayList()));
                    String msg = (((MumbaiResultResponse) response.body()) != null && ((MumbaiResultResponse) response.body()).message != null) ? ((MumbaiResultResponse) response.body()).message : "No Result Declared Yet...";
                    Toast.makeText(mumbaiActivity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }

                return;
            case 6:
                final AddFundActivity fundActivity = (AddFundActivity) this.payload;
                if (fundActivity.submitButton != null) {
                    fundActivity.submitButton.setEnabled(true);
                }

                // The fallback text is used whenever the response is not successful, has no body,
                // or has no message.
                String msg = (response.isSuccessful() && (((BetResponse) response.body()) != null) && ((BetResponse) response.body()).message != null) ? ((BetResponse) response.body()).message : "Money Added";
                Toast.makeText(fundActivity, msg, Toast.LENGTH_LONG).show();
                // Called on every response outcome, and onFailure calls it too.
                fundActivity.onSubmitFinished();
                return;
            case 7:
                final AddFundQrActivity qrActivity = (AddFundQrActivity) this.payload;
                if (qrActivity.submitButton != null) {
                    qrActivity.submitButton.setEnabled(true);
                }

                if (response.isSuccessful() && (((BetResponse) response.body()) != null)) {
                    msg = (((BetResponse) response.body()).message != null) ? ((BetResponse) response.body()).message : "Money Added";
                    Toast.makeText(qrActivity, msg, Toast.LENGTH_LONG).show();
                    // The success callback runs only when status equals "success" ignoring case;
                    // other statuses show the toast only.
                    if ("success".equalsIgnoreCase(((BetResponse) response.body()).status)) {
                        qrActivity.onPaymentSuccess();
                    }
                } else {
                    // target holds the transaction reference shown to the user.
                    Toast.makeText(qrActivity, "Server error, contact support with txn: " + this.target, Toast.LENGTH_LONG).show();
                    return;
                }

                return;
            case 8:
                ((File) this.target).delete();
                // Deleting the upload file and resetting the form happen before the response is
                // checked, so the user can pick and submit again whatever the result.
                final AddFundScreenshotActivity screenshotActivity = (AddFundScreenshotActivity) this.payload;
                screenshotActivity.submitting = false;
                screenshotActivity.submitButton.setEnabled(true);
                screenshotActivity.pickButton.setEnabled(true);
                screenshotActivity.submitButton.setText("Submit Payment");
                screenshotActivity.setScreenshot(null, false);
                if (response.isSuccessful() && (((BetResponse) response.body()) != null)) {
                    msg = (((BetResponse) response.body()).message != null) ? ((BetResponse) response.body()).message : "Submitted!";
                    Toast.makeText(screenshotActivity, msg, Toast.LENGTH_SHORT).show();
                    if ("success".equalsIgnoreCase(((BetResponse) response.body()).status)) {
                        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front
                        // instead of stacking a new one, and the extra asks it to open the wallet
                        // tab.
                        Intent homeIntent = new Intent(screenshotActivity, HomeActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        homeIntent.putExtra("open_tab", "wallet");
                        screenshotActivity.startActivity(homeIntent);
                    }
                } else {
                    Toast.makeText(screenshotActivity, screenshotActivity.getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
                    return;
                }

                return;
            default:
                ((BaseFragment) this.payload).pendingCalls.remove(call);
                ((Callback) this.target).onResponse(call, response);
                return;
        }
    }

    /**
     * Mirrors onResponse per kind: forwarding kinds take the call off the pending list and pass
     * the error on, and the screen kinds reset their controls and show a network message.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0:
                // As in onResponse, the call leaves the pending list before the lifecycle check.
                final ActivityHost host = (ActivityHost) this.payload;
                host.pendingCalls.remove(call);
                if (host.isFinishing() || host.isDestroyed()) {
                    return;
                }

                ((Callback) this.target).onFailure(call, throwable);
                return;
            case 1:
                ((HomeFragment) this.payload).pendingCalls.remove(call);
                ((Callback) this.target).onFailure(call, throwable);
                return;
            case 2:
                ((CallTrackingFragment) this.payload).pendingCalls.remove(call);
                ((Callback) this.target).onFailure(call, throwable);
                return;
            case 3:
                PassportPhotoActivity photoActivity = (PassportPhotoActivity) this.payload;
                photoActivity.progressView.setVisibility(View.GONE);
                photoActivity.processButton.setEnabled(true);
                ((File) this.target).delete();
                // The temporary file is deleted on failure too, so the next attempt starts from a
                // new file.
                Toast.makeText(photoActivity, "Network error. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                DelhiResultActivity delhiActivity = (DelhiResultActivity) this.payload;
                // Kinds 4 and 5 leave loaded and the title unchanged on failure, unlike a
                // response.
                Toast.makeText(delhiActivity, delhiActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                MumbaiResultActivity mumbaiActivity = (MumbaiResultActivity) this.payload;
                Toast.makeText(mumbaiActivity, mumbaiActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                AddFundActivity fundActivity = (AddFundActivity) this.payload;
                if (fundActivity.submitButton != null) {
                    fundActivity.submitButton.setEnabled(true);
                }

                // Kind 6 shows the transaction reference from target and still calls
                // onSubmitFinished, as on a response.
                Toast.makeText(fundActivity, "Network error. Contact support with txn: " + this.target, Toast.LENGTH_LONG).show();
                fundActivity.onSubmitFinished();
                return;
            case 7:
                AddFundQrActivity qrActivity = (AddFundQrActivity) this.payload;
                if (qrActivity.submitButton != null) {
                    qrActivity.submitButton.setEnabled(true);
                }

                Toast.makeText(qrActivity, "Network error. Contact support with txn: " + this.target, Toast.LENGTH_LONG).show();
                return;
            case 8:
                ((File) this.target).delete();
                // Same reset as the kind 8 response path, followed by a network error toast.
                AddFundScreenshotActivity screenshotActivity = (AddFundScreenshotActivity) this.payload;
                screenshotActivity.submitting = false;
                screenshotActivity.submitButton.setEnabled(true);
                screenshotActivity.pickButton.setEnabled(true);
                screenshotActivity.submitButton.setText("Submit Payment");
                screenshotActivity.setScreenshot(null, false);
                Toast.makeText(screenshotActivity, screenshotActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            // The default branch casts payload to BaseFragment, so unknown kinds must be built
            // with a fragment that has a pending-call list.
            default:
                ((BaseFragment) this.payload).pendingCalls.remove(call);
                ((Callback) this.target).onFailure(call, throwable);
                return;
        }
    }
}
