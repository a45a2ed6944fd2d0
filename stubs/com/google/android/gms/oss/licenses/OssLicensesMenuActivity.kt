// Stands in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity of Google's
// play-services-oss-licenses library (not served here): the screen listing the open-source
// licences of the app's libraries. Like the library, it reads the two raw resources the licences
// build plugin writes (third_party_license_metadata: "offset:length name" a line, and
// third_party_licenses: the texts); a build without them lists none.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    /** One library: its name and the place of its licence text in third_party_licenses. */
    data class License(val name: String, val offset: Int, val length: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val licenses = readLicenses()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, licenses.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            val license = licenses[position]
            android.app.AlertDialog.Builder(this)
                .setTitle(license.name)
                .setMessage(licenseText(license))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        setContentView(list)
    }

    private fun rawText(name: String): String? {
        val id = resources.getIdentifier(name, "raw", packageName)
        if (id == 0) return null
        return resources.openRawResource(id).bufferedReader().use { it.readText() }
    }

    private fun readLicenses(): List<License> =
        rawText("third_party_license_metadata").orEmpty().lines().mapNotNull { line ->
            val (place, name) = line.split(' ', limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
            val (offset, length) = place.split(':').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 2 } ?: return@mapNotNull null
            License(name, offset, length)
        }.sortedBy { it.name.lowercase() }

    private fun licenseText(license: License): String {
        val all = rawText("third_party_licenses").orEmpty()
        return all.substring(license.offset.coerceAtMost(all.length), (license.offset + license.length).coerceAtMost(all.length))
    }
}
