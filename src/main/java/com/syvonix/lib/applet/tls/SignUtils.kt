/*
 * Builds request signatures: parameters are joined with & and the SDK secret appended, then
 * digested and upper-cased, with the secret and digest type read from a store config's JSON when
 * needed.
 */
package com.syvonix.lib.applet.tls

import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.HashUtil
import java.util.Locale

fun sign(sdkSecret: String, encryptionType: String, vararg params: String): String {
    val content = params.joinToString("&").let {
        // Example: params a=1 and b=2 with secret s give a=1&b=2&secret=s; a secret already
        // present after an & is not added again.
        if (it.contains("&secret=")) {
            it
        } else {
            "$it&secret=$sdkSecret"
        }
    }
    val sign = when (encryptionType) {
        "SM" -> FinoChatSDKCoreClient.getInstance().finoLicenseService().messageDigest(content)
        else -> HashUtil.digest(content)
    }
    return sign.toUpperCase(Locale.getDefault())
}

fun signWithStoreConfig(finAppStoreConfigJson: String, vararg params: String): String {
    val finAppStoreConfig = gSon.fromJson(finAppStoreConfigJson, FinStoreConfig::class.java)
    return sign(finAppStoreConfig.sdkSecret, finAppStoreConfig.cryptType, *params)
}
