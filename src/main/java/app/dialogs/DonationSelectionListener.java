/*
 * Keeps a DonationPurchaser's product id in step with the checked radio button, so a later
 * purchase buys the tier chosen last.
 */
package app.dialogs;

import android.widget.RadioGroup;

import com.theme.galaxys20.R;

public final class DonationSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final DonationPurchaser purchaser;

    public DonationSelectionListener(DonationPurchaser purchaser) {
        this.purchaser = purchaser;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id with no case, such as -1 when the group's check is cleared, leaves the previous
        // product id in place.
        switch (checkedId) {
            case R.id.rb_silver_donation: purchaser.productId = "silver_donation"; break;
            case R.id.rb_bronze_donation: purchaser.productId = "bronze_donation"; break;
            case R.id.rb_gold_donation: purchaser.productId = "gold_donation"; break;
            case R.id.rb_platinum_donation: purchaser.productId = "platinum_donation"; break;
            case R.id.rb_diamond_donation: purchaser.productId = "diamond_donation"; break;
            default: break;
        }
    }
}
