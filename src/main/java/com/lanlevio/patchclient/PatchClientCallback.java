/*
 * Package-private callback that receives a single int update result.
 */
package com.lanlevio.patchclient;

interface PatchClientCallback
{
    void onUpdateResult(int updateResult);
}
