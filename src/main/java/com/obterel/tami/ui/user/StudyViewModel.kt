/*
 * ViewModel for the study screen, holding an injected PersonRepository and adding no members.
 */
package com.obterel.tami.ui.user

import com.obterel.architecture.base.BaseViewModel
import com.obterel.tami.data.PersonRepository

class StudyViewModel(
    private val personRepository: PersonRepository
) : BaseViewModel()
