package licenses

import android.content.Context
import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/** Opens the list of the open-source licences of the libraries the app is built with. */
fun Context.openLicenses() {
    startActivity(Intent(this, OssLicensesMenuActivity::class.java))
}
