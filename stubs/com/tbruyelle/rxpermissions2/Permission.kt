// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2): one permission's answer.
package com.tbruyelle.rxpermissions2

class Permission(val name: String, val granted: Boolean, val shouldShowRequestPermissionRationale: Boolean)
