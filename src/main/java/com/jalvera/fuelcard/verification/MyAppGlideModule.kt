package com.jalvera.fuelcard.verification

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

// 这个类用于使 Glide 识别扩展名
@GlideModule
class MyAppGlideModule : AppGlideModule()
