/*
 * Empty abstract base that services can extend.
 */
package com.lanlevio.base;

import android.app.Service;

public abstract class BaseService extends Service {

}
